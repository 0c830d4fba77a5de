package Pooh;

// 1 the auto chat menu, 2 edits its text, 3 saves the edited text.
public final class AutoChatAction implements Action {
    private final int step;

    public AutoChatAction(int step) {
        this.step = step;
    }

    public void execute() {
        if (step == 1) {
            new bikenvnatc().execute();
        } else {
            // Only step 2 turns the flag on; step 3, or any step other than 1 and 2, turns it off.
            AutoChatState.hasSavedContent = step == 2;
            new bikenvnbgm((byte) step).execute();
        }
    }
}
