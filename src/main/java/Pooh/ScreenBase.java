/*
 * Gives every screen its key handling and its softkey bar. enter makes a screen the current one.
 * onUpdate runs one softkey entry whose key is held. paint draws the bar under the view area. The
 * other hooks do nothing here and are overridden by subclasses and popups.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every screen, and of every popup or dialog drawn over one. A screen's softkeys run
 * their entry when their key is pressed; popups and dialogs take their keys in keyPressed.
 */
public class ScreenBase {
    public MenuEntry leftSoftkey, rightSoftkey, centerSoftkey;
    /**
     * A static count shared by all screens: Session adds one for each notice, and NoticeDialog
     * sets it to zero on close.
     */
    public static int noticeCount;

    public void enter() {
        GameCore.currentScreen = this;
    }

    public void onUpdate() {
        // The chain is else-if, so each update runs at most one softkey, with left first, then
        // right, then centre.
        if (leftSoftkey != null && GameView.isKeyDown(-6)) {
            leftSoftkey.activate();
        } else if (rightSoftkey != null && GameView.isKeyDown(-7)) {
            rightSoftkey.activate();
        } else if (centerSoftkey != null && GameView.isKeyDown(-5)) {
            centerSoftkey.activate();
        }
    }

    public void updateScroll() {
    }

    public void layout() {
    }

    public void paint(Graphics g) {
        GameView.resetGraphics(g);
        g.setColor(0x202040);
        // The bar fills the band from viewHeight down barHeight pixels, under the area that the
        // screens and popups use.
        g.fillRect(0, GameView.viewHeight, GameView.screenWidth, GameView.barHeight);
        int y = GameView.viewHeight + 2;
        if (leftSoftkey != null) {
            // The labels sit 2 pixels in from the left edge, at the middle, and 2 pixels in from
            // the right edge, each drawn with its own anchor value.
            GameView.font.drawText(g, leftSoftkey.label, 2, y, 0);
        }
        if (centerSoftkey != null) {
            GameView.font.drawText(g, centerSoftkey.label, GameView.halfWidth, y, 2);
        }
        if (rightSoftkey != null) {
            GameView.font.drawText(g, rightSoftkey.label, GameView.screenWidth - 2, y, 1);
        }
    }

    public void onOption(int id, int index) {
    }

    public void onSubOption(int id, int index) {
    }

    public void keyPressed(int key) {
    }
}
