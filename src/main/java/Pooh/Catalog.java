/*
 * Looks up a seed or animal kind by id. Both lookups share one linear search over a static Vector,
 * which returns the first match or null.
 */
package Pooh;

import java.util.Vector;

// The kinds of seeds and of animals that the server has sent.
public final class Catalog {
    public static Vector seeds = new Vector();
    public static Vector animals = new Vector();

    public static CropInfo getSeed(int id) {
        return find(seeds, id);
    }

    public static CropInfo getAnimal(int type) {
        return find(animals, type);
    }

    /**
     * If two entries share an id, the earlier one wins. An id that is not in the list gives null,
     * so callers must check the result.
     */
    private static CropInfo find(Vector kinds, int id) {
        for (int i = 0; i < kinds.size(); i++) {
            if (((CropInfo) kinds.elementAt(i)).id == id) {
                return (CropInfo) kinds.elementAt(i);
            }
        }
        return null;
    }
}
