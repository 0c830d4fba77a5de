/*
 * Holds one shared skin name, which is null until something assigns it.
 */
package Pooh;

public final class ItemView {
    public static String skin;
}
