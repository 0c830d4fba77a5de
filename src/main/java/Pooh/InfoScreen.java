package Pooh;

import javax.microedition.lcdui.Graphics;

// The player's id, name, map and zone; the right softkey goes back.
public final class InfoScreen extends ScreenBase {
    private static InfoScreen instance;
    private ScreenBase previous;

    public static InfoScreen getInstance() {
        if (instance == null) {
            instance = new InfoScreen();
            instance.rightSoftkey = new MenuEntry(Texts.backText, 1);
        }
        return instance;
    }

    public void enter() {
        // Taken before super.enter runs, so it holds the screen that was shown before this one.
        previous = GameCore.currentScreen;
        super.enter();
    }

    public void onOption(int id, int index) {
        // Every softkey id comes here; back is the only softkey set.
        previous.enter();
    }

    public void paint(Graphics g) {
        g.setColor(0x203040);
        g.fillRect(0, 0, GameView.screenWidth, GameView.viewHeight);
        int line = GameView.font.font.getHeight() + 2;
        GameView.font.drawText(g, Texts.infoText, GameView.halfWidth, 2, 2);
        GameView.font.drawText(g, "ID: " + HP.player.id, 4, 2 + line, 0);
        GameView.font.drawText(g, "Tên: " + HP.player.name, 4, 2 + 2 * line, 0);
        GameView.font.drawText(g, "Map: " + GameState.stage, 4, 2 + 3 * line, 0);
        GameView.font.drawText(g, "Khu: " + FarmManager.zone, 4, 2 + 4 * line, 0);
        super.paint(g);
    }
}
