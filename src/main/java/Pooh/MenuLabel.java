/*
 * A menu entry that has no id or action; MenuPopup refuses to choose it.
 */
package Pooh;

// A menu line that cannot be chosen.
public final class MenuLabel extends MenuEntry {
    public MenuLabel(String label) {
        super(label, null);
    }
}
