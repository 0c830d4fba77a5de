/*
 * Every test class calls start once in @BeforeClass, leaving a logged-in client on GameScreen and
 * a server process whose printed lines fill requests; stop kills that process after the class.
 * Before each test, worldScreen closes all screens and empties requests, and JUnit runs it ahead
 * of a subclass's own @Before. Helpers block by polling: waitFor checks a condition every 20 ms
 * for up to 30 seconds, request waits for one logged request, and press, choose and menu feed key
 * codes to GameCore.canvas.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;

/**
 * Starts the stand-in server on a free port with stubs/world.txt plus a test's own sections,
 * then the MIDlet in MicroEmulator's headless host, and drives it through GameView's keys.
 */
public abstract class Harness {
    static Process server;
    /**
     * Filled by the reader thread and drained by the test thread, hence synchronized; it also gets
     * lines that are not requests, such as client gone.
     */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    static void start(String sections) throws Exception {
        Path world = Files.createTempFile("world", ".txt");
        // The sections follow the shared world, and the server keeps the last section per request,
        // so a class's section overrides one in world.txt.
        Files.write(world, (new String(Files.readAllBytes(Paths.get("stubs/world.txt")), StandardCharsets.UTF_8) + sections).getBytes(StandardCharsets.UTF_8));
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GameServer.java", "" + port, world.toString()).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        // Blocks until the server prints its listening line, so the MIDlet never connects before
        // the socket is open; that line is not logged.
        out.readLine(); // listening
        new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null;) {
                    requests.add(line.startsWith("< ") ? line.substring(2) : line);
                }
            } catch (IOException e) {
            }
        }).start();
        System.setProperty("server", "socket://localhost:" + port);
        // Record stores live in memory, and the system class loader lets the tests read the
        // MIDlet's static fields directly.
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Pooh.HP"});
        waitFor(() -> Session.loggedIn && GameCore.currentScreen == GameScreen.getInstance());
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    @Before
    public void worldScreen() {
        synchronized (GameCore.canvas) {
            ScreenManager.closeAll();
        }
        requests.clear();
    }

    static void waitFor(BooleanSupplier condition) {
        waitFor("timed out", condition);
    }

    static void waitFor(String message, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked before the deadline, so one already true returns at once.
        while (!condition.getAsBoolean()) {
            assertTrue(message, System.currentTimeMillis() < end);
            bikenvnee.sleep(20);
        }
    }

    // Waits until the stand-in has received this request, and takes it off the list.
    static void request(String request) {
        // remove both tests and consumes the first match, so two equal requests need two calls;
        // the message shows the log as it was when waiting began.
        waitFor(request + " not in " + requests, () -> requests.remove(request));
    }

    static void press(int... codes) {
        for (int code : codes) {
            GameCore.canvas.keyPressed(code);
            // The pause gives the MIDlet's threads time to act on each key before the next.
            bikenvnee.sleep(150);
        }
    }

    // Chooses the popup's entry with this label.
    static void choose(String label) {
        waitFor(() -> GameCore.popup == MenuPopup.getInstance());
        int index = labels().indexOf(label);
        assertTrue(label + " in " + labels(), index >= 0);
        // Setting the index skips stepping through entries with keys; -5 then activates the entry.
        MenuPopup.getInstance().selected = index;
        press(-5);
    }

    // Opens the screen's menu with the left softkey and follows the labels.
    static void menu(String... path) {
        press(-6);
        for (String label : path) {
            choose(label);
        }
    }

    static List<String> labels() {
        List<String> labels = new ArrayList<String>();
        for (Object entry : MenuPopup.getInstance().entries) {
            labels.add(((MenuEntry) entry).label);
        }
        return labels;
    }

    // Runs the command with this label of the phone's own screen, as its softkey does.
    static void command(String label) {
        org.microemu.DisplayAccess display = org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess();
        for (Object ui : display.getCurrentUI().getCommandsUI()) {
            javax.microedition.lcdui.Command command = ((org.microemu.device.ui.CommandUI) ui).getCommand();
            if (command.getLabel().equals(label)) {
                display.commandAction(command, display.getCurrent());
                return;
            }
        }
        throw new AssertionError(label);
    }

    // Waits for the notice that starts with this text and closes it.
    static void notice(String start) {
        waitFor(() -> GameCore.popup instanceof NoticeDialog && ((NoticeDialog) GameCore.popup).text.startsWith(start));
        press(-5);
        // The notice must be the only popup: closing it leaves none.
        assertEquals(null, GameCore.popup);
    }
}
