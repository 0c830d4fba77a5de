/*
 * Keeps one shared bag whose update finds the entry for an id or appends one, then applies the
 * delta.
 */
package Pooh;

import java.util.Vector;

// Entries by id and their total count.
public final class Inventory {
    private static final Inventory bag = new Inventory();
    public Vector items = new Vector();
    public int count;

    // The player's bag.
    public static Inventory getInstance() {
        return bag;
    }

    public void update(int id, int delta) {
        InventoryEntry entry = InventoryEntry.find(items, id);
        if (entry == null) {
            // A new id starts at 0, so update(7, 3) on an empty bag leaves that entry's quantity
            // at 3 and count at 3.
            items.addElement(entry = new InventoryEntry(id, 0));
        }
        entry.quantity += delta;
        count += delta;
    }
}
