package Pooh;

import java.util.Vector;

final class bikenvnevent implements Action {
    public final void execute() {
        Vector vector;
        (vector = new Vector()).addElement(new MenuEntry("NPC Sinh nhật", new NpcMenuAction(2)));
        vector.addElement(new MenuEntry("NPC Lái buôn", new NpcMenuAction(3)));
        vector.addElement(new MenuEntry("Chuyển map", new bikenvnmap(-1)));
        vector.addElement(new MenuEntry("Khu sinh thái", new bikenvnmap(13)));
        vector.addElement(new MenuEntry("Khu NPC Sinh nhật", new bikenvnmap(0)));
        vector.addElement(new MenuEntry(Texts.eventNpcName, new NpcMenuAction(2)));
        MenuPopup.getInstance().show(vector, 2);
    }
}
