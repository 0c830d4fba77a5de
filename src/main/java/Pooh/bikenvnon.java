/*
 * Flags, one per request kind, that Session.confirm sets to false.
 */
package Pooh;

// Requests waiting for the server's ok; the reader clears each when it comes.
public final class bikenvnon {
    public static boolean buyPending, fertilizePending, animalPending, harvestPending;
}
