package Pooh;

import java.util.Vector;

// The characters of the current map and the one chosen among them.
public final class FarmManager {
    public static int zone, roomType, returnMapId;
    public static Player selectedCharacter;
    public static Vector characters = new Vector();

    public static void clearCharacters() {
        characters.removeAllElements();
    }

    public static void resetView() {
        selectedCharacter = null;
        GameScreen.focusIndex = -1;
    }
}
