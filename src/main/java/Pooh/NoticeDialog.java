/*
 * Shows one shared text box in the middle of the view area, wrapped to the screen width. show sets
 * the text and makes the dialog GameCore.popup. The keys close it, and a set action runs
 * afterwards. Session shows server notices and questions here and counts them in
 * ScreenBase.noticeCount, which closing sets back to zero.
 */
package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// A message over the screen; OK (fire or either softkey) closes it.
public class NoticeDialog extends ScreenBase {
    private static NoticeDialog instance;
    public String text;
    public Action action;

    /**
     * The OK softkey is made once, when the instance is first built; this dialog never sets the
     * right softkey.
     */
    public static NoticeDialog getInstance() {
        if (instance == null) {
            instance = new NoticeDialog();
            instance.leftSoftkey = new MenuEntry(Texts.okText, 0);
        }
        return instance;
    }

    public void show(String text) {
        this.text = text;
        GameCore.popup = this;
    }

    // The left softkey or fire closes and runs the action; the right softkey only closes.
    public void keyPressed(int code) {
        int key = GameView.key(code);
        if (key == -5 || key == -6 || key == -7) {
            GameCore.closeMenu();
            ScreenBase.noticeCount = 0;
            // show never changes action, so an action that was set earlier runs again on every
            // later notice until it is replaced.
            if (key != -7 && action != null) {
                action.execute();
            }
        }
    }

    public void paint(Graphics g) {
        // The wrap is rebuilt on every paint. Each "\n" part starts a new line, and words are
        // added greedily while the line stays within w - 8, that is screenWidth - 16. A word that
        // is wider than that on its own still gets a line to itself, because an empty line always
        // takes the next word.
        Vector lines = new Vector();
        String[] parts = bikenvnee.split(text, "\n");
        int w = GameView.screenWidth - 8;
        for (int i = 0; i < parts.length; i++) {
            String line = "";
            String[] words = bikenvnee.split(parts[i], " ");
            for (int j = 0; j < words.length; j++) {
                String next = line.length() == 0 ? words[j] : line + " " + words[j];
                if (line.length() > 0 && GameView.font.font.stringWidth(next) > w - 8) {
                    lines.addElement(line);
                    next = words[j];
                }
                line = next;
            }
            lines.addElement(line);
        }
        int lineHeight = GameView.font.font.getHeight();
        int h = lines.size() * lineHeight + 8;
        // The box is centred in the view area; with a line height of 12 and 3 lines, h is 44.
        int y = (GameView.viewHeight - h) / 2;
        g.setColor(0x404040);
        g.fillRect(4, y, w, h);
        g.setColor(0xFFFFFF);
        g.drawRect(4, y, w - 1, h - 1);
        // Lines are drawn from index 0 around halfWidth, four pixels below the box top.
        GameView.font.drawLines(g, lines, 0, GameView.halfWidth, y + 4, 2);
        super.paint(g);
    }
}
