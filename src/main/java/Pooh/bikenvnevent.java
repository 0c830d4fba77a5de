package Pooh;

import java.util.Vector;

final class bikenvnevent implements Action {
    public final void execute() {
        Vector vector;
        (vector = new Vector()).addElement(new MenuEntry("NPC Sinh nhật", new bikenxman(2)));
        vector.addElement(new MenuEntry("NPC Lái buôn", new bikenxman(3)));
        vector.addElement(new MenuEntry("Chuyển map", new bikenvnmap(-1)));
        vector.addElement(new MenuEntry("Khu sinh thái", new bikenvnmap(13)));
        vector.addElement(new MenuEntry("Khu NPC Sinh nhật", new bikenvnmap(0)));
        vector.addElement(new MenuEntry(Strings.eventNpcName, new bikenxman(2)));
        MenuScreen.getInstance().show(vector, 2);
    }
}
