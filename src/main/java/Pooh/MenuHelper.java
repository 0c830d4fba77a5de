/*
 * Inserts two extra entries, "Sự kiện" and "NPC", into a menu list that is being built, ahead of
 * its closing entries.
 */
package Pooh;

import java.util.Vector;

public final class MenuHelper {
    // Inserts the helper group before the last keep entries.
    public static void addGroup(Vector v, int keep) {
        // keep counts from the end: with 5 entries and keep 2, at is 3, so the new entries take
        // indexes 3 and 4 and the old last two move to 5 and 6.
        int at = v.size() - keep;
        v.insertElementAt(new MenuEntry("Sự kiện", new bikenvnevent()), at);
        v.insertElementAt(new MenuEntry("NPC", new NpcMenuAction(1)), at + 1);
    }
}
