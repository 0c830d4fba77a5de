package Pooh;

// Buys fertilizer when short, then uses it on every growing plot (plot -1), or on one plot.
public final class FertilizeAction implements Action, Runnable {
    private final int plot;

    public FertilizeAction(int plot) {
        this.plot = plot;
    }

    public void execute() {
        new Thread(this).start();
    }

    public void run() {
        // The full plot count is passed even when only one plot is chosen.
        bikenvnee.waitAndAct(111, Farm.plots.size(), 1);
        for (int i = 0; i < Farm.plots.size(); i++) {
            Plot p = (Plot) Farm.plots.elementAt(i);
            // Skips empty plots (seedId -1) and plots at stage 5 or above.
            if ((plot == -1 || plot == i) && p.seedId != -1 && p.stage < 5) {
                FarmService.getInstance().useItem(Farm.ownerId, i, 111);
            }
        }
    }
}
