/*
 * Draws a shared list box at the bottom of the view area and moves a highlight through it with the
 * keys. show hands the list in and makes this box GameCore.popup. keyPressed moves the highlight
 * with wrap-around, closes the box, or runs the chosen entry. If the entry has no action, the
 * current screen's onSubOption gets the entry's id and row. paint sizes and places the box from
 * place, scrolls it so the chosen row stays visible, and then draws the softkey bar through
 * ScreenBase.
 */
package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A list over the screen, at its left, middle or right (place 0, 1, 2). UP and DOWN move, fire
 * or the left softkey chooses, the right softkey closes.
 */
public final class MenuPopup extends ScreenBase {
    /**
     * Only one instance exists, so each show replaces the list, place, title and selection of the
     * last one.
     */
    private static MenuPopup instance;
    public Vector entries;
    public int selected, place;
    public String title;

    private MenuPopup() {
        leftSoftkey = new MenuEntry("Chọn", 0);
        rightSoftkey = new MenuEntry("Đóng", 0);
    }

    public static MenuPopup getInstance() {
        if (instance == null) {
            instance = new MenuPopup();
        }
        return instance;
    }

    /**
     * title is cleared here, so a title has to be set after show, never before.
     */
    public void show(Vector entries, int place) {
        this.entries = entries;
        this.place = place;
        selected = 0;
        title = null;
        GameCore.popup = this;
    }

    public void keyPressed(int code) {
        int key = GameView.key(code);
        if (key == 2) {
            // Adding size - 1 keeps the value positive, so UP wraps: with 4 entries, 0 becomes (0
            // + 3) % 4 = 3.
            selected = (selected + entries.size() - 1) % entries.size();
        } else if (key == 8) {
            selected = (selected + 1) % entries.size();
        } else if (key == -7) {
            GameCore.closeMenu();
        } else if ((key == -5 || key == -6) && !(entries.elementAt(selected) instanceof MenuLabel)) {
            // The entry is read before closeMenu, while selected still points at it.
            MenuEntry entry = (MenuEntry) entries.elementAt(selected);
            GameCore.closeMenu();
            if (entry.action != null) {
                entry.action.execute();
            } else {
                // Entries without an action leave the choice to the screen beneath: it gets the
                // entry's id and the row that was chosen.
                GameCore.currentScreen.onSubOption(entry.id, selected);
            }
        }
    }

    public void paint(Graphics g) {
        int line = GameView.font.font.getHeight() + 2;
        // The box is three quarters of the screen wide and one row per entry (plus one for a
        // title) high, but never taller than the view area.
        int w = GameView.screenWidth * 3 / 4;
        int rows = entries.size() + (title == null ? 0 : 1);
        int h = Math.min(rows * line + 4, GameView.viewHeight);
        // place spreads the spare width: with screenWidth 240, w is 180 and the spare is 60, so x
        // is 0, 30 or 60 for place 0, 1 or 2.
        int x = place * (GameView.screenWidth - w) / 2;
        int y = GameView.viewHeight - h;
        g.setColor(0x303060);
        g.fillRect(x, y, w, h);
        g.setColor(0xFFFFFF);
        g.drawRect(x, y, w - 1, h - 1);
        // The list scrolls so that the chosen line stays inside the box.
        int first = Math.max(0, selected - (h - 4) / line + 1 + (title == null ? 0 : 1));
        int ty = y + 2;
        if (title != null) {
            GameView.font.drawText(g, title, x + w / 2, ty, 2);
            ty += line;
        }
        for (int i = first; i < entries.size() && ty + line <= y + h; i++, ty += line) {
            MenuEntry e = (MenuEntry) entries.elementAt(i);
            int tx = x + 4;
            if (i == selected) {
                g.setColor(0x6060C0);
                g.fillRect(x + 1, ty, w - 2, line);
            }
            // An icon moves the label right by its width plus a 2 pixel gap; entries without an
            // icon start at x + 4.
            if (e instanceof IconMenuItem && ((IconMenuItem) e).icon != null) {
                g.drawImage(((IconMenuItem) e).icon, tx, ty, Graphics.LEFT | Graphics.TOP);
                tx += ((IconMenuItem) e).icon.getWidth() + 2;
            }
            GameView.font.drawText(g, e.label, tx, ty, 0);
        }
        // The softkey bar is drawn last, so it stays on top of the list.
        super.paint(g);
    }
}
