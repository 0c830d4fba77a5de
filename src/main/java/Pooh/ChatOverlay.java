package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The chat log drawn over the screen. '*' makes it fill the screen or not; the right softkey closes it.
public final class ChatOverlay extends ScreenBase {
    public static boolean fullScreen;
    public static Vector lines = new Vector();

    public void show() {
        GameView.overlayRequested = false;
        fullScreen = false;
    }

    public static void clear() {
        lines.removeAllElements();
    }

    public void onUpdate() {
        if (GameView.isKeyDown('*')) {
            fullScreen = !fullScreen;
        }
        // -7 is the right softkey code in this client. resetInput then drops the rest of this
        // frame's keys, so the screen below, which is updated after the overlay, does not react to
        // the same press.
        if (GameView.isKeyDown(-7)) {
            GameView.overlay = null;
            GameView.resetInput();
        }
    }

    public void paint(Graphics g) {
        int line = GameView.font.font.getHeight();
        // In full screen, as many rows fit as the view height allows, e.g. 300 / 15 = 20 rows;
        // otherwise the overlay shows 4 rows.
        int rows = fullScreen ? GameView.viewHeight / line : 4;
        int y = GameView.viewHeight - rows * line;
        g.setColor(0x000040);
        g.fillRect(0, y, GameView.screenWidth, rows * line);
        // The start index keeps the newest lines in view: with 10 lines and 4 rows, drawing starts
        // at index 6.
        GameView.font.drawLines(g, lines, Math.max(0, lines.size() - rows), 2, y, 0);
        // The label is drawn in the bar below the view, at its right edge.
        GameView.font.drawText(g, "Đóng", GameView.screenWidth - 2, GameView.viewHeight + 2, 1);
    }
}
