package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Image;

// A menu entry with an icon in front of its text.
public final class IconMenuItem extends MenuEntry {
    public Image icon;

    public IconMenuItem(String icon, String text, Action action) {
        super(text, action);
        try {
            this.icon = Image.createImage("/" + icon);
        } catch (java.io.IOException e) {
        }
    }

    public static void addItems(Vector entries) {
        // Shows the given entries as a popup list in mode 1; it adds nothing to them itself.
        MenuPopup.getInstance().show(entries, 1);
    }
}
