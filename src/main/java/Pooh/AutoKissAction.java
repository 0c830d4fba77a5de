package Pooh;

// Turned on, a thread sends a kiss to the chosen character every few seconds until turned off.
public final class AutoKissAction implements Action, Runnable {
    public static boolean enabled;
    private static Thread worker;
    private final boolean start;

    public AutoKissAction(boolean start) {
        this.start = start;
    }

    public void execute() {
        // A second start while the loop is already enabled does nothing, so only one worker is
        // created.
        if (start && !enabled) {
            enabled = true;
            (worker = new Thread(this)).start();
        } else if (!start) {
            enabled = false;
        }
        GameCore.showInfo("Auto Kiss: " + (enabled ? "Bật" : "Tắt"));
    }

    public void run() {
        // Turning it off and on again within one sleep starts a new worker; this identity check
        // makes the old worker exit instead of sending alongside it.
        while (enabled && worker == Thread.currentThread()) {
            // Nothing is sent while no character is chosen, but the loop keeps waiting.
            if (FarmManager.selectedCharacter != null) {
                Session.send("kiss|" + FarmManager.selectedCharacter.id);
            }
            bikenvnee.sleep(3000);
        }
    }
}
