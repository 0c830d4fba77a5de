package Pooh;

/**
 * Clears any popup and the overlay, then enters the world screen.
 */
public final class ScreenManager {
    // Closes the popup or dialog and the chat overlay, and goes back to the world screen.
    public static void closeAll() {
        GameCore.closeMenu();
        // The overlay is cleared before enter, so the world screen starts without chat drawn over
        // it.
        GameView.overlay = null;
        GameScreen.getInstance().enter();
    }
}
