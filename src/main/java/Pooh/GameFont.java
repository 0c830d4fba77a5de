package Pooh;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Text drawn in white over the phone's font; align 0 left, 1 right, 2 centre of x.
public final class GameFont {
    public final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public void drawText(Graphics g, String s, int x, int y, int align) {
        g.setFont(font);
        g.setColor(0xFFFFFF);
        g.drawString(s, x, y, (align == 0 ? Graphics.LEFT : align == 1 ? Graphics.RIGHT : Graphics.HCENTER) | Graphics.TOP);
    }
}
