/*
 * A single no-argument callback that menu entries, softkeys and dialogs hold and invoke.
 */
package Pooh;

// Something a menu entry, a softkey or a dialog runs when it is chosen.
public interface Action {
    void execute();
}
