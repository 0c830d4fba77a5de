/*
 * Sends one use request for each empty plot, all with the same seed.
 */
package Pooh;

// Sows the first seed of the seed bag on every empty plot.
public final class SowAction implements Action {
    public void execute() {
        if (Farm.getSeeds().isEmpty()) {
            // With no seeds, only the message is shown and no request is sent.
            GameCore.showInfo("Hết hạt giống");
            return;
        }
        int seed = ((InventoryEntry) Farm.getSeeds().elementAt(0)).id;
        for (int i = 0; i < Farm.plots.size(); i++) {
            // i is the plot's index in Farm.plots, which is what the request carries, and seedId
            // -1 marks an empty plot.
            if (((Plot) Farm.plots.elementAt(i)).seedId == -1) {
                FarmService.getInstance().useItem(Farm.ownerId, i, seed);
            }
        }
    }
}
