package Pooh;

// A kind of seed or animal: minutes to grow, prices, and what it gives (1 eggs, 2 milk).
public final class CropInfo {
    public int id, growTime, kind;
    public int[] prices;

    public CropInfo(int id, int growTime, int[] prices, int kind) {
        this.id = id;
        this.growTime = growTime;
        this.prices = prices;
        this.kind = kind;
    }
}
