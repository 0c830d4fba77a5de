/*
 * Holds the name of the open resource folder in a static field. loadImage reads
 * "/<archive>/<name>.png" from the application's resources. open has to come before loadImage, and
 * close clears the name.
 */
package Pooh;

import javax.microedition.lcdui.Image;

// Images of one folder (archive) of the resources, open one at a time.
public final class ResourceLoader {
    private static String archive;

    public static void open(String name) {
        archive = name;
    }

    public static Image loadImage(String name) {
        try {
            return Image.createImage("/" + archive + "/" + name + ".png");
        } catch (java.io.IOException e) {
            // A missing image becomes an unchecked exception, so callers do not have to catch
            // IOException.
            throw new RuntimeException(e.toString());
        }
    }

    public static void close() {
        archive = null;
    }
}
