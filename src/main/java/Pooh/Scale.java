/*
 * One static image size multiplier, 1 by default.
 */
package Pooh;

public final class Scale {
    public static int factor = 1; // size of the images against the base size
}
