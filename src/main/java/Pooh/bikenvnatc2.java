package Pooh;

public final class bikenvnatc2 implements Action, Runnable {
    public static boolean running = false;
    public static int delaySeconds = 5;
    private static Thread worker;
    private String[] lines;
    private final boolean start;
    public static final String settingKey = "AutoChat".toLowerCase();

    public bikenvnatc2(boolean start) {
        this.start = start;
    }

    public static void print(String s) {
    }

    public static void setDelay(int seconds) {
        if (seconds > 0) {
            delaySeconds = seconds;
        }
    }

    public final void execute() {
        if (!start) {
            running = false;
            GameCore.showInfo("AutoChat đã dừng lại");
            return;
        }
        if (running) {
            return;
        }
        running = true;
        (worker = new Thread(this)).start();
        GameCore.showInfo("Đã khởi động AutoChat");
    }

    public final void run() {
        String saved;
        // Saved lines are separated by the two characters "/n"
        lines = (saved = Storage.loadString(settingKey)) != null && saved.length() > 0 ? bikenvnee.split(saved, "/n") : bikenvnee.split("hihi/nhaha/nhehe", "/n");
        int index = 0;
        while (running && worker == Thread.currentThread()) {
            if (index >= lines.length) {
                index = 0;
            }
            if (GameCore.currentScreen == ChatScreen.instance) {
                ChatScreen.instance.sendMessage(lines[index]);
            } else {
                GameService.getInstance().sendChat(lines[index]);
            }
            index++;
            bikenvnee.sleep(delaySeconds * 1000);
        }
    }
}
