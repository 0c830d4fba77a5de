package Pooh;

import java.util.Vector;

// What is shown: the screen, the popup or dialog over it, and the short info line.
public final class GameCore {
    public static GameView canvas;
    public static ScreenBase currentScreen;
    public static ScreenBase popup;
    public static InputDialog inputDialog = new InputDialog();
    public static InputDialog currentMenu = inputDialog;
    public static InputDialog previousMenu;
    public static MenuEntry backEntry = new MenuEntry("Quay lại", 0);
    public static String info;
    public static int infoEnd;

    public static void closeMenu() {
        popup = null;
    }

    public static void showInfo(String s) {
        info = s;
        // At 50 ms a frame, 60 ticks keep the line up for about three seconds.
        infoEnd = GameView.tick + 60;
    }

    public static void showMessage(String s) {
        NoticeDialog.getInstance().show(s);
    }

    public static void showList(String title, Vector entries) {
        // Mode 1 is the same mode that IconMenuItem.addItems uses; the screens' own menus pass 0.
        MenuPopup.getInstance().show(entries, 1);
        MenuPopup.getInstance().title = title;
    }
}
