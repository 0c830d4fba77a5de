/*
 * One static value shared across screens for the race.
 */
package Pooh;

public final class RaceState {
    public static int returnMapId; // the map to come back to after the race
}
