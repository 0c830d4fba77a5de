package Pooh;

// One pass of water, weeding and pest spray over the plots that are not ripe; nothing is bought.
public final class CareAction implements Action {
    public void execute() {
        for (int i = 0; i < Farm.plots.size(); i++) {
            Plot p = (Plot) Farm.plots.elementAt(i);
            // Stage 5 is the ripe stage that HarvestAction looks for, so ripe plots get no care.
            if (p.stage < 5) {
                FarmService.getInstance().useItem(Farm.ownerId, i, 100);
                if (p.hasWeeds) {
                    FarmService.getInstance().useItem(Farm.ownerId, i, 123);
                }
                if (p.hasPests) {
                    FarmService.getInstance().useItem(Farm.ownerId, i, 124);
                }
            }
        }
    }
}
