package Pooh;

// Runs on its own thread: cells holding item 50, 51, 55 or 56 with a
// remaining count get it cleared and are collected, and the matching task
// is dropped.
final class PendingEventThread
        implements Action, Runnable {
    /**
     * Each call starts a new thread, so repeated calls can run scans over the same shared vectors
     * at the same time.
     */
    public final void execute() {
        new Thread(this).start();
    }

    // Removes the first type 8 task aimed at the given id.
    public static void removeTask(int id) {
        for (int i = 0; i < TaskBoard.tasks.size(); i++) {
            Task task = (Task) TaskBoard.tasks.elementAt(i);
            if (task.type == 8 && task.targetId == id) {
                // Removing while looping is fine only because the loop breaks right after.
                TaskBoard.tasks.removeElement(task);
                break;
            }
        }

    }

    public final void run() {
        for (int i = 0; i < Farm.animals.size(); i++) {
            Animal plot = (Animal) Farm.animals.elementAt(i);
            CropInfo cropInfo = Catalog.getAnimal(plot.type);

            if (plot.remaining > 0)
            {
                // Only these four item ids are handled. Kind 1 drops the -50 task, kind 2 drops
                // the -51 task. Any other kind only zeroes the count and does not collect.
                if (plot.type == 50 || plot.type == 51 || plot.type == 55 ||
                        plot.type == 56) {
                    plot.remaining = 0;
                    if (cropInfo.kind == 1) {
                        FarmService.getInstance().collect(
                                Farm.ownerId, plot.id);
                        removeTask(-50);
                    }
                    if (cropInfo.kind == 2) {
                        FarmService.getInstance().collect(Farm.ownerId, plot.id);
                        removeTask(-51);
                    }
                }
            }
        }
    }
}
