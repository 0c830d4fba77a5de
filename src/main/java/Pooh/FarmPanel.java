package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The farm screen: its plots and animals as lines, rebuilt by refresh(). UP and DOWN scroll;
 * the left softkey opens the farm menu, whose entry 20 leaves for the world screen.
 */
public final class FarmPanel extends ScreenBase {
    private static FarmPanel instance;
    Vector lines = new Vector();
    private int first;

    public static FarmPanel getInstance() {
        if (instance == null) {
            instance = new FarmPanel();
            instance.leftSoftkey = new MenuEntry(Texts.menuText, 0);
        }
        return instance;
    }

    public void refresh() {
        Vector v = new Vector();
        v.addElement("Nông trại " + Farm.ownerId + "  " + Texts.storageText + "(" + Farm.storage.count + ")");
        // Mode 2 replaces the count of free slots with a "full" note.
        v.addElement("Đơn hàng: " + Farm.pendingOrders + (Farm.mode == 2 ? ", hết chỗ" : ", còn " + Farm.orderSlots + " chỗ"));
        for (int i = 0; i < Farm.plots.size(); i++) {
            Plot p = (Plot) Farm.plots.elementAt(i);
            // seedId -1 marks an empty plot; the other plots show seed, stage and growth percent,
            // with weed and pest notes added when their flags are set.
            v.addElement("Ô " + i + ": " + (p.seedId == -1 ? "trống" : "hạt " + p.seedId + ", gđ " + p.stage + ", " + p.growth + "%")
                    + (p.hasWeeds ? ", cỏ" : "") + (p.hasPests ? ", sâu" : ""));
        }
        for (int i = 0; i < Farm.animals.size(); i++) {
            Animal a = (Animal) Farm.animals.elementAt(i);
            // Either of the two need flags adds the same sickness note.
            v.addElement("Con " + a.id + " (" + a.type + "): " + a.growth + "%" + (a.hungry ? ", đói" : "")
                    + (a.needs[0] || a.needs[1] ? ", bệnh" : "") + (a.remaining > 0 ? ", có " + a.remaining : "")
                    + (a.bubble != null && GameView.tick < a.bubble.end ? " - " + a.bubble.text : ""));
        }
        // The list is built in a new Vector and swapped in at the end, so the old lines stay shown
        // until the new ones are complete.
        lines = v;
    }

    public void onOption(int id, int index) {
        Vector v = new Vector();
        MenuItem.addFarmItems(v);
        MenuPopup.getInstance().show(v, 0);
    }

    public void onSubOption(int id, int index) {
        // Only entry 20 is handled here; every other id is ignored.
        if (id == 20) {
            GameScreen.getInstance().enter();
        }
    }

    public void onUpdate() {
        super.onUpdate();
        // first stays between 0 and the last index, so at least one line is always shown; with 12
        // lines the largest value is 11. When the list is empty, first does not move.
        if (GameView.isKeyDown(2) && first > 0) {
            first--;
        } else if (GameView.isKeyDown(8) && first < lines.size() - 1) {
            first++;
        }
    }

    public void paint(Graphics g) {
        g.setColor(0x5A3A1A);
        g.fillRect(0, 0, GameView.screenWidth, GameView.viewHeight);
        GameView.font.drawLines(g, lines, first, 2, 2, 0);
        super.paint(g);
    }
}
