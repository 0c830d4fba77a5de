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
            Animal animal = (Animal) Farm.animals.elementAt(i);
            CropInfo cropInfo = Catalog.getAnimal(animal.type);

            if (animal.remaining > 0)
            {
                // Only these four item ids are handled. Kind 1 drops the -50 task, kind 2 drops
                // the -51 task. Any other kind only zeroes the count and does not collect.
                if (animal.type == 50 || animal.type == 51 || animal.type == 55 ||
                        animal.type == 56) {
                    animal.remaining = 0;
                    if (cropInfo.kind == 1) {
                        FarmService.getInstance().collect(
                                Farm.ownerId, animal.id);
                        removeTask(-50);
                    }
                    if (cropInfo.kind == 2) {
                        FarmService.getInstance().collect(Farm.ownerId, animal.id);
                        removeTask(-51);
                    }
                }
            }
        }
    }
}
