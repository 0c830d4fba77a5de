/*
 * Asks FarmService to sell animals of one type on the farm of Farm.ownerId.
 */
package Pooh;

// Sells the animals of one type, -1 all of them.
public final class SellAction implements Action {
    private final int type;

    public SellAction(int type) {
        this.type = type;
    }

    public void execute() {
        FarmService.getInstance().sell(Farm.ownerId, type);
    }
}
