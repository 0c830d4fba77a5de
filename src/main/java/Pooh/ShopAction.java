/*
 * Lists every farm shop item as "name - price" with a back entry after them, under the title "Cửa
 * hàng".
 */
package Pooh;

import java.util.Vector;

// The farm shop's items with their prices; choosing one buys one.
public final class ShopAction implements Action {
    public void execute() {
        Vector v = new Vector();
        for (int i = 0; i < Farm.shop.size(); i++) {
            ShopItem item = (ShopItem) Farm.shop.elementAt(i);
            // The ShopItem is the entry's action, so choosing the row runs its execute.
            v.addElement(new MenuEntry(item.name + " - " + item.price, item));
        }
        v.addElement(GameCore.backEntry);
        GameCore.showList("Cửa hàng", v);
    }
}
