package Pooh;

import java.util.Vector;

final class bikenvnatc implements Action {
    public final void execute() {
        Vector vector = new Vector();
        if (!bikenvnatc2.running) {
            vector.addElement(new MenuEntry("Bật", new bikenvnatc2(true)));
        } else {
            vector.addElement(new MenuEntry("Tắt", new bikenvnatc2(false)));
        }
        vector.addElement(new MenuEntry("Đặt nội dung", new MainMenuAction(10)));
        MenuPopup.getInstance().show(vector, 2);
    }
}
