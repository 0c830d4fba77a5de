package Pooh;

import java.util.Vector;

public final class bikenvnee {
    public static String pending;
    public static int count;

    private static int countItems(Vector items, int id) {
        InventoryEntry entry;
        if ((entry = InventoryEntry.find(items, id)) != null) {
            return entry.quantity;
        }
        return 0;
    }

    // Buys the missing amount of an item, then waits up to 20 seconds for the purchase to finish
    public static void waitAndAct(int id, int need, int type) {
        switch (type) {
            case 1:
                int have;
                if ((have = countItems(Farm.items, id)) < need) {
                    ShopItem item;
                    if ((item = Farm.findItem(id)) == null) {
                        return;
                    }
                    bikenvnon.buyPending = true;
                    if (item.price > 0) {
                        FarmService.getInstance().buyItem((short) id, (byte) (99 - have), 1);
                        break;
                    } else {
                        FarmService.getInstance().buyItem((short) id, (byte) (need - have), 2);
                        break;
                    }
                }
                break;
            case 2:
                int have2;
                if ((have2 = countItems(Farm.getSeeds(), id)) < need) {
                    CropInfo plant;
                    if ((plant = Catalog.getSeed(id)) == null) {
                        return;
                    }
                    bikenvnon.buyPending = true;
                    if (plant.prices[0] > 0) {
                        FarmService.getInstance().buyItem((short) id, (byte) (99 - have2), 1);
                        break;
                    } else {
                        FarmService.getInstance().buyItem((short) id, (byte) (need - have2), 2);
                        break;
                    }
                }
                break;
            default:
                return;
        }
        if (bikenvnon.buyPending) {
            long currentTimeMillis = System.currentTimeMillis();
            while (bikenvnon.buyPending) {
                sleep(10);
                if (System.currentTimeMillis() - currentTimeMillis > 20000L) {
                    bikenvnon.buyPending = false;
                    return;
                }
            }
        }
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    public static String[] split(String s, String separator) {
        Vector parts = new Vector();
        if (!s.endsWith(separator)) {
            s = s + separator;
        }
        int index;
        int i = 0;
        while ((index = s.indexOf(separator, i)) != -1) {
            parts.addElement(s.substring(i, index));
            i = index + separator.length();
        }
        String[] ss = new String[parts.size()];
        parts.copyInto(ss);
        return ss;
    }

    public static String replace(String s, String target, String replacement) {
        // Starts with a placeholder character that is cut off at the end
        String result = "r";
        int i = 0;
        int index;
        while ((index = s.indexOf(target, i)) != -1) {
            result = result + s.substring(i, index) + replacement;
            i = index + target.length();
        }
        String replaced = result + s.substring(i);
        return replaced.substring(1);
    }
}
