package Pooh;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// A text line asked over the screen (mode 0 text, 1 digits): OK runs the action, back closes.
public final class InputDialog extends ScreenBase {
    public TextInput textField = new TextInput();
    public Displayable screen;
    private Action ok;

    public InputDialog() {
        leftSoftkey = new MenuEntry(Texts.okText, 0);
        rightSoftkey = new MenuEntry(Texts.backText, 0);
    }

    public void open(String title, Action ok, int mode) {
        this.ok = ok;
        screen = GameCore.canvas;
        // The prompt is stored as the canvas title and read back in paint, so it replaces any
        // title the canvas had.
        screen.setTitle(title);
        textField.mode = mode;
        textField.setText("");
        GameCore.currentMenu = this;
        GameCore.popup = this;
    }

    public void keyPressed(int code) {
        int key = GameView.key(code);
        if (key == -5 || key == -6) {
            // The dialog closes before the action runs, so an action that opens another popup is
            // not cleared afterwards.
            GameCore.closeMenu();
            ok.execute();
        } else if (key == -7) {
            GameCore.closeMenu();
        } else {
            textField.keyPressed(code);
        }
    }

    public void paint(Graphics g) {
        int line = GameView.font.font.getHeight();
        // The box is centred on halfHeight and holds a title row and an input row, each one line
        // high, with padding.
        int y = GameView.halfHeight - line;
        g.setColor(0x404040);
        g.fillRect(4, y, GameView.screenWidth - 8, line * 2 + 8);
        GameView.font.drawText(g, screen.getTitle(), 8, y + 2, 0);
        g.setColor(0xFFFFFF);
        g.fillRect(8, y + line + 4, GameView.screenWidth - 16, line);
        g.setColor(0);
        g.setFont(GameView.font.font);
        // Clipped to the field, so long text is cut off at the field's left edge.
        g.setClip(8, y + line + 4, GameView.screenWidth - 16, line);
        // The cursor blinks with bit 3 of tick: shown for 8 frames, hidden for 8.
        String s = textField.getText() + ((GameView.tick & 8) == 0 ? "|" : "");
        // Right-aligned, so the end of the text and the cursor stay in view while typing.
        g.drawString(s, GameView.screenWidth - 10, y + line + 4, Graphics.RIGHT | Graphics.TOP);
        super.paint(g);
    }
}
