/*
 * Handles NPC menu choices. Case 1 builds a popup of three entries that lead back to cases 3, 2
 * and 5. Cases 2 to 4 request views by fixed id. Any other id requests the player's home and
 * refreshes the game screen.
 */
package Pooh;

import java.util.Vector;

// Action invoked by the NPC menu entries; actionId selects what it does.
final class NpcMenuAction implements Action {
    private int actionId;

    public NpcMenuAction(int actionId) {
        this.actionId = actionId;
    }

    public final void execute() {
        switch (actionId) {
            case 1:
                Vector entries = new Vector();
                entries.addElement(new MenuEntry("NPC Lái buôn",
                        new NpcMenuAction(3)));
                entries.addElement(new MenuEntry("NPC Sinh nhật",
                        new NpcMenuAction(2)));
                entries.addElement(new MenuEntry(Texts.homeText, new
                        NpcMenuAction(5)));
                MenuPopup.getInstance().show(entries, 1);
                return;
            case 2: // Sinh nhật
                RequestSender.getInstance().requestView(2000000053);
                return;
            case 3: // Lái buôn
                RequestSender.getInstance().requestView(2000000697);
                return;
            case 4:
                RequestSender.getInstance().requestView(4);
                return;
            // The home entry built in case 1 uses id 5, which lands here.
            default:
                RequestSender.getInstance().requestHome(HP.player.id);
                GameScreen.getInstance().refresh();
                return;
        }
    }
}
