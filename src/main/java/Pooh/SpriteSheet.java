/*
 * Cuts one image into equal frames and draws them. columns comes from the image width, so frames
 * are numbered left to right and then row by row. load reads the image through ResourceLoader, so
 * a folder has to be open when it is called.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// An image cut into frames of the same size, row by row.
public final class SpriteSheet {
    private final Image image;
    private final int width, height;
    public int columns;

    public SpriteSheet(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
        // Integer division drops a part frame: a 100 pixel image with 32 pixel frames has 3
        // columns, and its last 4 pixels are never drawn.
        columns = image.getWidth() / width;
    }

    // From the open archive.
    public static SpriteSheet load(String name, int width, int height) {
        return new SpriteSheet(ResourceLoader.loadImage(name), width, height);
    }

    public void drawTile(int row, int col, int x, int y, Graphics g) {
        // Row and col give the source directly, with no transform and a top-left anchor.
        g.drawRegion(image, col * width, row * height, width, height, 0, x, y, Graphics.LEFT | Graphics.TOP);
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // Frame 7 with 3 columns is col 1 and row 2, so the source starts at x 32 and y 64 for 32
        // pixel frames.
        g.drawRegion(image, frame % columns * width, frame / columns * height, width, height, transform, x, y, anchor);
    }
}
