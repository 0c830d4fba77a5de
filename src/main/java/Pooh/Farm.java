package Pooh;

import java.util.Vector;

// The farm on screen, as the server sent it.
public final class Farm {
    private static final Farm instance = new Farm();
    public static int ownerId, pendingOrders, orderSlots, mode;
    public static Vector plots = new Vector(); // Plot
    public static Vector animals = new Vector(); // Animal
    /**
     * Bound once, when the class loads, to the bag's Vector object.
     */
    public static Vector items = Inventory.getInstance().items;
    public static Inventory seedBag = new Inventory();
    public static Vector shop = new Vector(); // ShopItem
    public static Inventory pendingGift = new Inventory();
    public static Inventory storage = new Inventory();
    public static String skin;

    public static Farm getInstance() {
        return instance;
    }

    // Delivers the pending orders.
    public void update() {
        Session.send("orders|" + pendingOrders);
        // Slots are lowered locally right after the send, e.g. 5 slots and 2 pending leave 3 slots
        // and 0 pending. A call with 0 pending still sends a request.
        orderSlots -= pendingOrders;
        pendingOrders = 0;
    }

    // The farm panel's mode: 2 when no order slot is left.
    public void setMode(int mode) {
        // Stored in a static field, so every reader sees the last mode set.
        Farm.mode = mode;
    }

    public void openKitchen() {
        Session.send("kitchen");
    }

    public static ShopItem findItem(int id) {
        for (int i = 0; i < shop.size(); i++) {
            if (((ShopItem) shop.elementAt(i)).id == id) {
                return (ShopItem) shop.elementAt(i);
            }
        }
        return null;
    }

    public static Vector getSeeds() {
        return seedBag.items;
    }
}
