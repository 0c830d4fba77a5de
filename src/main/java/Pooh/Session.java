/*
 * Talks to the game server over one stream connection. send writes one UTF string per message. A
 * background thread reads each reply, splits it on "|", and calls handle while it holds the canvas
 * lock. handle dispatches on the first field, fills the farm, map, inventory, chat and task state,
 * opens screens, and refreshes FarmPanel at the end. Messages that start with "ok" confirm earlier
 * requests and clear their pending flags in bikenvnon. open has to come before send or close, and
 * close stops the connection without the lost connection message.
 */
package Pooh;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server: one message a line (writeUTF), fields joined by '|'. A
 * reader thread handles each server message while the canvas loop is held.
 */
public final class Session implements Runnable {
    public static boolean loggedIn;
    private static StreamConnection connection;
    private static DataInputStream in;
    private static DataOutputStream out;
    /**
     * "dest" messages gather here until a "field" message hands them to FarmCanvas and starts a
     * new Vector.
     */
    private static Vector markers = new Vector(); // dest lines waiting for their field

    public static void open(String server) throws IOException {
        // The reader thread starts only after both streams are open, so run never reads a null
        // stream.
        connection = (StreamConnection) Connector.open(server);
        in = connection.openDataInputStream();
        out = connection.openDataOutputStream();
        new Thread(new Session()).start();
    }

    /**
     * Synchronized because the canvas and the auto worker threads all write here. Each writeUTF
     * and flush then stays whole. Before open or after close, out is null and the message is
     * dropped without an error.
     */
    public static synchronized void send(String message) {
        try {
            if (out != null) {
                out.writeUTF(message);
                out.flush();
            }
        } catch (IOException e) {
            // A failed write only marks the session as logged out; the message is not tried again.
            loggedIn = false;
        }
    }

    public static void close() {
        // "logout" is sent first, because once out is null, send writes nothing.
        send("logout");
        loggedIn = false;
        // Clearing out tells run that the read failure after this close was expected, so the lost
        // connection message is not shown.
        out = null;
        try {
            connection.close();
        } catch (IOException e) {
        }
    }

    public void run() {
        try {
            while (true) {
                String[] f = bikenvnee.split(in.readUTF(), "|");
                // The canvas loop holds the same lock, so one whole message is applied between two
                // frames and never halfway through one.
                synchronized (GameCore.canvas) {
                    handle(f);
                }
            }
        } catch (IOException e) {
            // Only an unexpected loss shows the message, because close has already set out to
            // null.
            if (out != null) {
                loggedIn = false;
                GameCore.showMessage("Mất kết nối");
            }
        }
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }

    static void handle(String[] f) {
        String k = f[0];
        // Any reply at all clears the waiting flag, whatever its kind.
        GameView.waiting = false;
        // Fields: id, name, x, y, appearance. "player" becomes HP.player and logs the session in.
        // "char" is added to the characters list without any id check, and the first one is also
        // selected.
        if (k.equals("player") || k.equals("char")) {
            Player p = new Player();
            p.id = i(f[1]);
            p.name = f[2];
            p.x = i(f[3]);
            p.y = i(f[4]);
            p.appearance = i(f[5]);
            if (k.equals("player")) {
                HP.player = p;
                loggedIn = true;
            } else {
                FarmManager.characters.addElement(p);
                if (FarmManager.selectedCharacter == null) {
                    FarmManager.selectedCharacter = p;
                    // The focus is set to the index of the character just added, which is the last
                    // one in the list.
                    GameScreen.focusIndex = FarmManager.characters.size() - 1;
                }
            }
        } else if (k.equals("map")) {
            // map|stage|zone: HP.player has to be set by an earlier "player" message before this
            // one.
            GameState.stage = i(f[1]);
            FarmManager.zone = i(f[2]);
            GameScreen.getInstance().refresh();
            HP.player.visible = true;
            GameScreen.getInstance().enter();
        } else if (k.equals("farm")) {
            // farm|owner|width|orders|slots|gift|storage. The tile array is width squared, so a
            // width of 10 gives 100 cells. Every farm list is emptied so that the plot, animal,
            // item, shop, seed and breed messages that follow can build it again.
            Farm.ownerId = i(f[1]);
            GameState.mapWidth = i(f[2]);
            GameState.tiles = new short[GameState.mapWidth * GameState.mapWidth];
            Farm.pendingOrders = i(f[3]);
            Farm.orderSlots = i(f[4]);
            Farm.pendingGift.count = i(f[5]);
            Farm.storage.count = i(f[6]);
            Farm.mode = 0;
            Farm.plots.removeAllElements();
            Farm.animals.removeAllElements();
            Farm.items.removeAllElements();
            Farm.seedBag.items.removeAllElements();
            Farm.shop.removeAllElements();
            Catalog.seeds.removeAllElements();
            Catalog.animals.removeAllElements();
            FarmPanel.getInstance().enter();
        } else if (k.equals("plot")) {
            // A plot at a row and column that is known is updated in place: the care loops
            // hold the plot and wait for its growth to change.
            Plot p = null;
            for (int n = 0; n < Farm.plots.size(); n++) {
                Plot known = (Plot) Farm.plots.elementAt(n);
                // Fields 4 and 5 are the row and col; when no plot matches, a new one is added.
                if (known.row == i(f[4]) && known.col == i(f[5])) {
                    p = known;
                }
            }
            if (p == null) {
                Farm.plots.addElement(p = new Plot());
            }
            p.stage = i(f[1]);
            p.tile = i(f[2]);
            p.soil = i(f[3]);
            p.row = i(f[4]);
            p.col = i(f[5]);
            p.hasWeeds = f[6].equals("1");
            p.hasPests = f[7].equals("1");
            p.seedId = i(f[8]);
            p.growth = i(f[9]);
            p.age = i(f[10]);
            // Cells are stored row by row, so row 2 and col 3 of a 10 wide map is cell 23. A
            // "farm" message has to come first, or the tile array will not exist.
            GameState.tiles[p.row * GameState.mapWidth + p.col] = (short) p.tile;
        } else if (k.equals("animal")) {
            Animal a = null;
            // Animals are matched by id, field 1. The fields that follow are type, x, y, hungry,
            // two need flags, age, growth and remaining.
            for (int n = 0; n < Farm.animals.size(); n++) {
                if (((Animal) Farm.animals.elementAt(n)).id == i(f[1])) {
                    a = (Animal) Farm.animals.elementAt(n);
                }
            }
            if (a == null) {
                Farm.animals.addElement(a = new Animal());
            }
            a.id = i(f[1]);
            a.type = i(f[2]);
            a.x = i(f[3]);
            a.y = i(f[4]);
            a.hungry = f[5].equals("1");
            a.needs[0] = f[6].equals("1");
            a.needs[1] = f[7].equals("1");
            a.age = i(f[8]);
            a.growth = i(f[9]);
            a.remaining = i(f[10]);
        } else if (k.equals("item") || k.equals("seedbag")) {
            // "item" goes to the player's bag and "seedbag" to the farm's seed bag. Field 2 is the
            // new total.
            Inventory bag = k.equals("item") ? Inventory.getInstance() : Farm.seedBag;
            InventoryEntry e = InventoryEntry.find(bag.items, i(f[1]));
            // Only the difference from what the bag already holds is passed: holding 5 with a
            // total of 8 passes 3, and an item that is not held counts as 0.
            bag.update(i(f[1]), i(f[2]) - (e == null ? 0 : e.quantity));
        } else if (k.equals("shop")) {
            Farm.shop.addElement(new ShopItem(i(f[1]), i(f[2]), f[3]));
        } else if (k.equals("seed")) {
            // A seed keeps fields 3 and 4 as a pair with 0 last; a breed has no pair and field 3
            // last.
            Catalog.seeds.addElement(new CropInfo(i(f[1]), i(f[2]), new int[] {i(f[3]), i(f[4])}, 0));
        } else if (k.equals("breed")) {
            Catalog.animals.addElement(new CropInfo(i(f[1]), i(f[2]), null, i(f[3])));
        } else if (k.equals("task")) {
            Task t = new Task();
            t.type = i(f[1]);
            t.targetId = i(f[2]);
            TaskBoard.tasks.addElement(t);
            // The newest task becomes the active one, by its index in the list.
            TaskBoard.activeTask = TaskBoard.tasks.size() - 1;
        } else if (k.equals("dest")) {
            PlotMarker m = new PlotMarker();
            m.x = i(f[1]);
            m.y = i(f[2]);
            m.icon = i(f[3]);
            m.label = f[4];
            markers.addElement(m);
        } else if (k.equals("field")) {
            // field|size|tiles: field 1 is both the frame width and height of the tile sheet, and
            // field 2 is the comma-separated tile numbers.
            String[] t = bikenvnee.split(f[2], ",");
            byte[] tiles = new byte[t.length];
            for (int n = 0; n < t.length; n++) {
                tiles[n] = (byte) i(t[n]);
            }
            // The sheet is loaded while the farm folder is open and closed again at once, so no
            // folder stays open afterwards.
            ResourceLoader.open(Texts.farmArchive);
            SpriteSheet sheet = SpriteSheet.load("t", i(f[1]), i(f[1]));
            ResourceLoader.close();
            FarmCanvas.getInstance().setup(sheet, tiles, markers, i(f[1]), new MenuEntry("Bay", new Action() {
                public void execute() {
                    // selectedIndex is read when the "Bay" entry runs, not when this message
                    // arrives.
                    GameClient.getInstance().flyTo((byte) FarmCanvas.instance.selectedIndex);
                }
            }));
            // A new Vector is made here rather than clearing the old one, because FarmCanvas keeps
            // the one it was given.
            markers = new Vector();
            FarmCanvas.instance.enter();
        } else if (k.equals("notice")) {
            GameView.notice = f[1];
            // Each notice adds one to the shared count; closing the dialog sets it back to zero.
            ScreenBase.noticeCount++;
            NoticeDialog.getInstance().show(f[1]);
        } else if (k.equals("chat")) {
            // Chat is stored as "name: text"; away from the world screen, an overlay is only
            // requested.
            ChatOverlay.lines.addElement(f[1] + ": " + f[2]);
            if (GameCore.currentScreen != GameScreen.getInstance()) {
                GameView.overlayRequested = true;
            }
        } else if (k.equals("pm")) {
            ChatScreen.receive(i(f[1]), f[2], f[3]);
        } else if (k.equals("question")) {
            // While auto answer is on, the question is answered with choice 0 at once, and nothing
            // is shown.
            if (taigame0dautoav.enabled) {
                send("answer|" + f[1] + "|0");
            } else {
                String text = f[2];
                // Choices are numbered from 1: for question|7|Q|A|B the text is "Q\n1. A\n2. B",
                // because the field at n = 3 gets the number 1.
                for (int n = 3; n < f.length; n++) {
                    text = text + "\n" + (n - 2) + ". " + f[n];
                }
                NoticeDialog.getInstance().show(text);
            }
        } else if (k.equals("ok")) {
            confirm(f);
        }
        // The panel is refreshed after every message, of any kind.
        FarmPanel.getInstance().refresh();
    }

    // Seeds are kept in the seed bag, every other item in the player's bag.
    private static Inventory bagOf(int item) {
        // The item id is looked up in the seed catalog, so seed catalog messages have to arrive
        // before the items they sort.
        return Catalog.getSeed(item) != null ? Farm.seedBag : Inventory.getInstance();
    }

    // ok|<request>: the server has done that request.
    private static void confirm(String[] f) {
        // ok|buy|item|count adds count of the item to its bag and ends the wait for the purchase.
        if (f[1].equals("buy")) {
            bagOf(i(f[2])).update(i(f[2]), i(f[3]));
            bikenvnon.buyPending = false;
        } else if (f[1].equals("use")) {
            // For "use" the item id is field 4. One is taken from the bag only if the item is
            // held, so the count never goes below what the bag has.
            int item = i(f[4]);
            Inventory bag = bagOf(item);
            if (InventoryEntry.find(bag.items, item) != null) {
                bag.update(item, -1);
            }
            // Only items 111 and 122 have a pending flag to clear; other items only leave the bag.
            if (item == 111) {
                bikenvnon.fertilizePending = false;
            } else if (item == 122) {
                bikenvnon.animalPending = false;
            }
        } else if (f[1].equals("harvest")) {
            // For "harvest", field 3 is the plot's index in Farm.plots, not its row or col. The
            // plot goes back to empty, with seedId -1.
            Plot p = (Plot) Farm.plots.elementAt(i(f[3]));
            p.stage = 0;
            p.seedId = -1;
            p.growth = 0;
            p.age = 0;
            bikenvnon.harvestPending = false;
        } else if (f[1].equals("collect")) {
            // Each collect confirmation adds one of item field 3 to the farm storage.
            Farm.storage.update(i(f[3]), 1);
        }
    }
}
