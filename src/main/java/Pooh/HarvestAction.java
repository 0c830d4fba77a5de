/*
 * Scans the farm's plots in order and sends one harvest request for each plot at stage 5, passing
 * the owner and that plot's index.
 */
package Pooh;

// Harvests every ripe plot (stage 5).
public final class HarvestAction implements Action {
    public void execute() {
        for (int i = 0; i < Farm.plots.size(); i++) {
            if (((Plot) Farm.plots.elementAt(i)).stage == 5) {
                FarmService.getInstance().harvest(Farm.ownerId, i);
            }
        }
    }
}
