/*
 * Runs up to two sender loops, one for actions and one for emotions, toggled by execute. Turning a
 * kind on starts a thread and records it in workers. run keeps sending "request|n" every 3 seconds
 * while that kind is on and this thread is still its recorded worker.
 */
package Pooh;

// "Auto hành động": turns on or off a thread that sends the next action every few seconds.
class taigame0dhanhdong implements Action, Runnable {
    /**
     * Static, so every instance of a kind shares one on/off flag and one worker slot.
     */
    private static final boolean[] running = new boolean[2];
    private static final Thread[] workers = new Thread[2];
    protected int kind; // 0 actions, 1 emotions
    protected String request = "action";

    public void execute() {
        // Running execute again turns the kind off; the thread then stops after its current sleep.
        running[kind] = !running[kind];
        if (running[kind]) {
            (workers[kind] = new Thread(this)).start();
        }
        GameCore.showInfo((kind == 0 ? "Auto hành động: " : "Auto cảm xúc: ") + (running[kind] ? "Bật" : "Tắt"));
    }

    public void run() {
        // The workers check stops an older thread when off and then on starts a new one within 3
        // seconds. n cycles 0 to 9, so the tenth send goes back to 0.
        for (int n = 0; running[kind] && workers[kind] == Thread.currentThread(); n = (n + 1) % 10) {
            Session.send(request + "|" + n);
            bikenvnee.sleep(3000);
        }
    }
}
