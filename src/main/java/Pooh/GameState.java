/*
 * Static map state; targetIndex starts at -1 and tiles starts as an empty array.
 */
package Pooh;

public final class GameState {
    public static int stage; // the map id
    public static int mapWidth;
    public static short[] tiles = new short[0];
    public static int savedX, savedY;
    public static int targetIndex = -1;
}
