package Pooh;

/**
 * A line of a menu or a softkey. It runs its action; without one, a softkey calls onOption(id)
 * of the current screen, and a popup calls onSubOption(id, index) of the screen under it.
 */
public class MenuEntry {
    public String label;
    public Action action;
    /**
     * Left at 0 when the entry is built with an action.
     */
    public int id;

    public MenuEntry(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    public MenuEntry(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public void activate() {
        if (action != null) {
            action.execute();
        } else {
            // The fallback always passes index 0 to the current screen.
            GameCore.currentScreen.onOption(id, 0);
        }
    }
}
