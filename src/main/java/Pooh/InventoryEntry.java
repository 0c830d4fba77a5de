/*
 * Pairs an item id with a quantity, and finds an entry by id in a Vector.
 */
package Pooh;

import java.util.Vector;

public final class InventoryEntry {
    public int id, quantity;

    public InventoryEntry(int id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    /**
     * Scans in order and returns the first entry with the id, or null; Inventory.update uses the
     * null to add a new entry.
     */
    public static InventoryEntry find(Vector entries, int id) {
        for (int i = 0; i < entries.size(); i++) {
            if (((InventoryEntry) entries.elementAt(i)).id == id) {
                return (InventoryEntry) entries.elementAt(i);
            }
        }
        return null;
    }
}
