package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas and its loop, about 20 frames a second. Keys and pointer events are kept for the
 * frame that follows them; a popup or dialog takes its keys at once. Keys 2, 4, 6, 8 stand for
 * the digits and for UP, LEFT, RIGHT, DOWN; the fire key also counts as -5.
 */
public final class GameView extends Canvas implements Runnable {
    public static int screenWidth, screenHeight, barHeight, viewHeight, halfWidth, halfHeight;
    /**
     * tick counts frames and is the clock for timed text such as the info line and bubbles.
     */
    public static int tick, mode, state;
    public static ChatOverlay overlay;
    public static boolean overlayRequested, waiting;
    public static String notice;
    public static Vector effects = new Vector();
    public static GameFont font = new GameFont();

    public static boolean pointerPressed, pointerDragging, pointerReleased;
    public static int pointerX, pointerY;
    private static int pressX, pressY;
    private static Vector keys = new Vector();

    public GameView() {
        setFullScreenMode(true);
        new Thread(this).start();
    }

    public void run() {
        while (true) {
            synchronized (this) {
                tick++;
                // Checked every frame, so a rotation or resize updates the sizes before the next
                // update; the first frame always enters here because the sizes start at 0.
                if (getWidth() != screenWidth || getHeight() != screenHeight) {
                    screenWidth = getWidth();
                    screenHeight = getHeight();
                    // The bar is one font line plus 4 pixels and the view is the rest, e.g. 320 -
                    // (16 + 4) = 300.
                    barHeight = font.font.getHeight() + 4;
                    viewHeight = screenHeight - barHeight;
                    halfWidth = screenWidth / 2;
                    halfHeight = viewHeight / 2;
                    if (GameCore.currentScreen != null) {
                        GameCore.currentScreen.layout();
                    }
                }
                // While a popup is open, the screen and overlay are not updated, so they stay
                // frozen beneath it.
                if (GameCore.popup != null) {
                    GameCore.popup.onUpdate();
                } else if (GameCore.currentScreen != null) {
                    // The overlay updates before the screen; if it closes and clears the input,
                    // the screen sees no keys in this frame.
                    if (overlay != null) {
                        overlay.onUpdate();
                    }
                    GameCore.currentScreen.onUpdate();
                }
                if (GameCore.currentScreen != null) {
                    // Scrolling runs even while a popup is open.
                    GameCore.currentScreen.updateScroll();
                }
                // Input is dropped after each update, so a key press counts for exactly one frame.
                resetInput();
            }
            // repaint and the sleep sit outside the lock, so paint and input events can run
            // between frames.
            repaint();
            bikenvnee.sleep(50);
        }
    }

    protected synchronized void paint(Graphics g) {
        // Nothing is drawn before the first screen exists or before the loop has measured the
        // canvas.
        if (GameCore.currentScreen == null || screenWidth == 0) {
            return;
        }
        GameCore.currentScreen.paint(g);
        if (overlay != null) {
            overlay.paint(g);
        }
        if (GameCore.popup != null) {
            GameCore.popup.paint(g);
        }
        // Undoes any translate or clip the screens left behind before the bar is drawn.
        resetGraphics(g);
        // The info bar covers the top of the view until infoEnd.
        if (GameCore.info != null && tick < GameCore.infoEnd) {
            g.setColor(0x006000);
            g.fillRect(0, 0, screenWidth, barHeight);
            font.drawText(g, GameCore.info, halfWidth, 2, 2);
        }
        if (waiting) {
            font.drawText(g, "...", halfWidth, halfHeight, 2);
        }
    }

    protected synchronized void keyPressed(int code) {
        // A popup gets the raw code straight away and never uses the per-frame key list.
        if (GameCore.popup != null) {
            GameCore.popup.keyPressed(code);
            return;
        }
        // Both the raw code and its mapped key are stored, so either can match; e.g. the 8 key
        // stores 56 and 8, and DOWN also stores 8.
        keys.addElement(new Integer(code));
        keys.addElement(new Integer(key(code)));
    }

    // The digit of a number key, 2, 4, 6, 8 for the arrows, -5 for fire, else the code itself.
    public static int key(int code) {
        // Codes of -5 and below skip getGameAction, so softkey codes such as -6 and -7 come back
        // unchanged.
        int action = code < -4 ? 0 : GameCore.canvas.getGameAction(code);
        // Digit keys are checked before game actions, so the keypad 2 gives 2 whatever game action
        // the phone maps it to.
        return code >= KEY_NUM0 && code <= KEY_NUM9 ? code - KEY_NUM0
                : action == UP ? 2 : action == LEFT ? 4 : action == RIGHT ? 6 : action == DOWN ? 8 : action == FIRE ? -5 : code;
    }

    protected synchronized void pointerPressed(int x, int y) {
        pointerPressed = true;
        pointerX = pressX = x;
        pointerY = pressY = y;
    }

    protected synchronized void pointerDragged(int x, int y) {
        pointerDragging = true;
        pointerX = x;
        pointerY = y;
    }

    protected synchronized void pointerReleased(int x, int y) {
        // pointerDragging stays true until release, while the pressed and released flags last one
        // frame because resetInput clears only those two.
        pointerDragging = false;
        pointerReleased = true;
        pointerX = x;
        pointerY = y;
    }

    public static boolean isKeyDown(int n) {
        // A new Integer equals any Integer of the same value, so contains matches by value.
        return keys.contains(new Integer(n));
    }

    public static int dragX() {
        // Positive when the pointer has moved left of where it was pressed, e.g. a press at 100
        // and a pointer now at 70 give 30.
        return pressX - pointerX;
    }

    public static int dragY() {
        return pressY - pointerY;
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // The left and top edges count as inside; the right and bottom edges do not.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static void resetInput() {
        keys.removeAllElements();
        pointerPressed = false;
        pointerReleased = false;
    }

    public static void resetGraphics(Graphics g) {
        // Translating by minus the current offset brings the origin back to 0, 0.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /**
     * Also returns dflt for null, since parseInt throws NumberFormatException on null; e.g. "12a"
     * with a default of 0 gives 0.
     */
    public static int convert(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static void showWaiting() {
        waiting = true;
    }
}
