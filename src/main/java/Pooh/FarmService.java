package Pooh;

public final class FarmService {
    private static final FarmService instance = new FarmService();

    public static FarmService getInstance() {
        return instance;
    }

    // type 1 pays with coins, 2 with the other currency
    public void buyItem(short id, byte quantity, int type) {
        // The short and the byte are printed as decimal numbers, e.g. buyItem(7, 3, 1) sends
        // buy|7|3|1.
        Session.send("buy|" + id + "|" + quantity + "|" + type);
    }

    public void useItem(int owner, int target, int item) {
        // The farm actions pass Farm.ownerId as owner and a plot index as target.
        Session.send("use|" + owner + "|" + target + "|" + item);
    }

    public void harvest(int owner, int plot) {
        Session.send("harvest|" + owner + "|" + plot);
    }

    public void collect(int owner, int slot) {
        Session.send("collect|" + owner + "|" + slot);
    }

    public void sell(int owner, int type) {
        Session.send("sell|" + owner + "|" + type);
    }
}
