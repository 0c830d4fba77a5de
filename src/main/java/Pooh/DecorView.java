/*
 * Holds one shared skin name, which is null until something assigns it.
 */
package Pooh;

public final class DecorView {
    public static String skin;
}
