package Pooh;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Icons by id, /icon/<id>.png; an id with no file gets the blank /icon/0.png.
public final class IconSet {
    private static final Hashtable icons = new Hashtable();

    public static Image preload(int id) {
        Image image = (Image) icons.get(new Integer(id));
        if (image == null) {
            try {
                image = Image.createImage("/icon/" + id + ".png");
            } catch (java.io.IOException e) {
                // The recursion stops at id 0, which gives null when its own file is missing.
                image = id == 0 ? null : preload(0);
            }
            icons.put(new Integer(id), image);
        }
        return image;
    }

    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        g.drawImage(preload(id), x, y, anchor);
    }
}
