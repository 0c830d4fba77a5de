package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world screen: the map, its characters and the last chat lines. UP and DOWN choose a
 * character; the left softkey opens the main menu.
 */
public final class GameScreen extends ScreenBase {
    private static GameScreen instance;
    public static int skinKey;
    public static int focusIndex = -1; // index of the chosen character
    public MenuEntry closeEntry = new MenuEntry("Đóng", 0);

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
            instance.leftSoftkey = new MenuEntry(Texts.menuText, 0);
        }
        return instance;
    }

    public void onOption(int id, int index) {
        Vector v = new Vector();
        v.addElement(closeEntry);
        // The close entry goes in first; addMainItems appends to that same Vector, and its result
        // is passed to show.
        MenuPopup.getInstance().show(MenuItem.addMainItems(v), 0);
    }

    public void onUpdate() {
        super.onUpdate();
        int n = FarmManager.characters.size();
        if (n > 0 && (GameView.isKeyDown(2) || GameView.isKeyDown(8))) {
            // UP adds n - 1, which steps back one place modulo n without going negative: with 4
            // characters, index 0 goes to 3, and DOWN from 3 goes to 0. Starting from -1, DOWN
            // picks 0 and UP picks n - 2, or 0 when n is 1. If both keys come in one frame, UP
            // wins.
            focusIndex = (focusIndex + (GameView.isKeyDown(2) ? n - 1 : 1)) % n;
            FarmManager.selectedCharacter = (Player) FarmManager.characters.elementAt(focusIndex);
        }
    }

    public void openOptions() {
        new MainMenuAction(0).execute();
    }

    public void openGuide() {
        NoticeDialog.getInstance().show(Texts.guideBody);
    }

    public void refresh() {
        FarmManager.clearCharacters();
        FarmManager.resetView();
    }

    public void paint(Graphics g) {
        // Clears any translate or clip left by an earlier draw, so the map uses full-screen
        // coordinates.
        GameView.resetGraphics(g);
        g.setColor(0x2E6B30);
        g.fillRect(0, 0, GameView.screenWidth, GameView.viewHeight);
        GameView.font.drawText(g, "Map " + GameState.stage + " - Khu " + FarmManager.zone, GameView.halfWidth, 2, 2);
        // Index -1 stands for the player, so one loop covers the player and every character;
        // anyone whose visible flag is false is skipped.
        for (int i = -1; i < FarmManager.characters.size(); i++) {
            Player p = i < 0 ? HP.player : (Player) FarmManager.characters.elementAt(i);
            if (p.visible) {
                g.setColor(p.appearance);
                g.fillRect(p.x - 5, p.y - 10, 10, 10);
                if (p == FarmManager.selectedCharacter) {
                    g.setColor(0xFFFF00);
                    // The yellow frame is two pixels larger than the 10 by 10 square on each side.
                    g.drawRect(p.x - 7, p.y - 12, 13, 13);
                }
                // The name is anchored at its top on p.y, the square's bottom edge, so it sits
                // just under the square.
                GameView.font.drawText(g, p.name, p.x, p.y, 2);
            }
        }
        int line = GameView.font.font.getHeight();
        int y = GameView.viewHeight - line;
        // Walks back from the newest line and stops after three, drawing upward from the bottom of
        // the view so the newest line is lowest.
        for (int i = ChatOverlay.lines.size() - 1; i >= 0 && i >= ChatOverlay.lines.size() - 3; i--, y -= line) {
            GameView.font.drawText(g, (String) ChatOverlay.lines.elementAt(i), 2, y, 0);
        }
        super.paint(g);
    }
}
