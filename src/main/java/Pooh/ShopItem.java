/*
 * An id, price and name from a "shop" message. As an action it asks FarmService to buy one.
 */
package Pooh;

// An item of the farm shop; choosing it buys one.
public final class ShopItem implements Action {
    public int id, price;
    public String name;

    public ShopItem(int id, int price, String name) {
        this.id = id;
        this.price = price;
        this.name = name;
    }

    public void execute() {
        // The last argument is 1 when the price is above zero and 2 otherwise, including a price
        // of 0.
        FarmService.getInstance().buyItem((short) id, (byte) 1, price > 0 ? 1 : 2);
    }
}
