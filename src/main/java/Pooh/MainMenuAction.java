/*
 * Runs the action chosen by the id a menu entry was built with. Depending on the id, it shows the
 * waiting indicator and asks RequestSender for a page or view, builds a popup of further
 * MainMenuAction entries, or opens the kitchen. Any unlisted id shows a popup of two input-method
 * entries. Cases 4 and 8 build popups whose entries lead to cases 5 to 7 and 9.
 */
package Pooh;

import java.util.Vector;

// Action bound to menu entries; actionId selects what it does.
final class MainMenuAction implements Action {
    /**
     * Fixed at construction; ids 1 to 9 have their own cases.
     */
    private int actionId;

    public MainMenuAction(int actionId) {
        this.actionId = actionId;
    }

    public final void execute() {
        switch (actionId) {
            case 1:
                // The waiting indicator is shown before each page or view request.
                GameView.showWaiting();
                RequestSender.getInstance().requestPage(9);
                return;
            case 2:
                GameView.showWaiting();
                RequestSender.getInstance().requestPage(10);
                return;
            case 3:
                GameView.showWaiting();
                RequestSender.getInstance().requestPage(11);
                return;
            case 4: // Top list menu.
                Vector vector = new Vector();
                vector.addElement(new MenuEntry("Top Câu Cá", new
                                                                             MainMenuAction(5)));
                vector.addElement(new MenuEntry("Top Cao Thủ", new
                                                                            MainMenuAction(6)));
                vector.addElement(new MenuEntry("Top Farm", new
                                                                         MainMenuAction(7)));
                // This popup uses 0, while case 8 and the default use 1 and 2.
                MenuPopup.getInstance().show(vector, 0);
                return;
            case 5:
                GameView.showWaiting();
                RequestSender.getInstance().requestView(2);
                return;
            case 6:
                GameView.showWaiting();
                RequestSender.getInstance().requestView(1);
                return;
            case 7:
                GameView.showWaiting();
                RequestSender.getInstance().requestView(3);
                return;
            case 8: // Chăm sóc
                Vector vector1 = new Vector();
                vector1.addElement(new MenuEntry("Chăm sóc Smart",
                        new bikenvncssm()));
                vector1.addElement(new
                        MenuEntry("Chăm sóc", new CareAction()));
                vector1.addElement(new MenuEntry("Nhà bếp", new
                                                                          MainMenuAction(9)));
                // A label rather than an entry, with Farm.storage.count appended in brackets.
                vector1.addElement(new MenuLabel(Texts.storageText + "(" +
                                                                            Farm.storage.count + ")"));
                vector1.addElement(GameScreen.getInstance().closeEntry);
                MenuPopup.getInstance().show(vector1, 1);
                return;
            case 9:
                Farm.getInstance().openKitchen();
                return;
            // Any id outside 1 to 9, including 0 and negatives, ends here.
            default:
                Vector vector2 = new Vector();
                vector2.addElement(new MenuEntry("Bộ gõ máy",
                        new bikenvnbgg()));
                vector2.addElement(new
                        MenuEntry("Bộ gõ game", new bikenvnbgm((byte)
                                1)));
                MenuPopup.getInstance().show(vector2, 2);
                return;
        }
    }
}
