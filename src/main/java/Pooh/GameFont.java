package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Text drawn in white over the phone's font; align 0 left, 1 right, 2 centre of x.
public final class GameFont {
    public final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public void drawText(Graphics g, String s, int x, int y, int align) {
        g.setFont(font);
        g.setColor(0xFFFFFF);
        // Anchored at the top, so y is the top of the text; any align other than 0 or 1 is
        // centred.
        g.drawString(s, x, y, (align == 0 ? Graphics.LEFT : align == 1 ? Graphics.RIGHT : Graphics.HCENTER) | Graphics.TOP);
    }

    // Draws the lines from index first on, one under another, down to the end of the view.
    public void drawLines(Graphics g, Vector lines, int first, int x, int y, int align) {
        // Stops at the end of the list or once y reaches the view height. A line that starts just
        // above that height can run into the bar below by less than one line. A first index past
        // the end draws nothing.
        for (int i = first; i < lines.size() && y < GameView.viewHeight; i++, y += font.getHeight()) {
            drawText(g, (String) lines.elementAt(i), x, y, align);
        }
    }
}
