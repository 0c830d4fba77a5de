/*
 * Server state of one field plot, found by its row and col.
 */
package Pooh;

// A field plot of the farm; stage 5 is ripe, seedId -1 is empty.
public final class Plot {
    public int stage, tile, soil, row, col, seedId = -1, growth, age;
    public boolean marked, hasWeeds, hasPests;
}
