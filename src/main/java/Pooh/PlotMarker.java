/*
 * A destination on the field with its cell, icon and label.
 */
package Pooh;

// A destination on the field: its cell, icon and label; bounce lifts it while not chosen.
public final class PlotMarker {
    public int x, y, icon, bounce;
    public String label;
}
