package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// A private chat with one partner, opened by a private message; the right softkey goes back.
public final class ChatScreen extends ScreenBase {
    public static ChatScreen instance;
    public int partnerId;
    public String partner;
    private Vector lines = new Vector();

    // Called by the reader for pm|fromId|from|text.
    public static void receive(int fromId, String from, String text) {
        // Example: messages from ids 7, 7 and then 9 build one screen holding two lines, then a
        // new screen holding one line.
        if (instance == null || instance.partnerId != fromId) {
            instance = new ChatScreen();
            instance.partnerId = fromId;
            instance.partner = from;
            // The back entry has no action, so pressing it reaches onOption.
            instance.rightSoftkey = new MenuEntry(Texts.backText, 1);
        }
        instance.lines.addElement(from + ": " + text);
        instance.enter();
    }

    public void sendMessage(String text) {
        Session.send("pm|" + partnerId + "|" + text);
        lines.addElement(HP.player.name + ": " + text);
    }

    /**
     * Every softkey without an action comes here whatever its id, so back always returns to the
     * world screen.
     */
    public void onOption(int id, int index) {
        GameScreen.getInstance().enter();
    }

    public void paint(Graphics g) {
        g.setColor(0x102030);
        g.fillRect(0, 0, GameView.screenWidth, GameView.viewHeight);
        int line = GameView.font.font.getHeight();
        GameView.font.drawText(g, "Chat: " + partner, GameView.halfWidth, 2, 2);
        // One row is kept for the title, so rows counts only the lines below it.
        int rows = GameView.viewHeight / line - 1;
        GameView.font.drawLines(g, lines, Math.max(0, lines.size() - rows), 2, line + 2, 0);
        super.paint(g);
    }
}
