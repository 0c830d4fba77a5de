package Pooh;

// Turns the automatic answer on or off.
final class taigame0dautoav2 implements Action {
    /**
     * Flips the auto answer flag and shows its new state.
     */
    public void execute() {
        taigame0dautoav.enabled = !taigame0dautoav.enabled;
        GameCore.showInfo("Auto trả lời: " + (taigame0dautoav.enabled ? "Bật" : "Tắt"));
    }
}
