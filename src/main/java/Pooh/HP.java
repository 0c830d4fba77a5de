package Pooh;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the canvas, connects to the server (MIDlet or system property "server")
 * and shows the world screen.
 */
public final class HP extends MIDlet {
    public static HP midlet;
    public static Player player = new Player();

    protected void startApp() {
        // Guards against a second canvas, loop and session when startApp is called again.
        if (midlet != null) {
            return;
        }
        midlet = this;
        GameCore.canvas = new GameView();
        FarmCanvas.resourceKey = getAppProperty("Skin");
        FarmCanvas.initResources();
        String server = getAppProperty("server");
        try {
            // The application property takes precedence; otherwise the system property is used,
            // with its own default.
            Session.open(server != null ? server : System.getProperty("server", "socket://localhost:19128"));
        } catch (Exception e) {
            // A failed connection only shows a message, and the world screen still opens.
            GameCore.showMessage("Không kết nối được: " + e);
        }
        GameScreen.getInstance().enter();
        Display.getDisplay(this).setCurrent(GameCore.canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
