/*
 * Turns zone, map, gift and chat requests into pipe-separated text and hands each one to
 * Session.send through one shared instance.
 */
package Pooh;

public final class GameService {
    private static final GameService instance = new GameService();

    public static GameService getInstance() {
        return instance;
    }

    public void enterZone(int zone) {
        Session.send("zone|" + zone);
    }

    /**
     * The map id comes before the zone, so map 3 in zone 1 sends join|3|1.
     */
    public void joinMap(int map, int zone) {
        Session.send("join|" + map + "|" + zone);
    }

    public void receiveGift() {
        Session.send("gift");
    }

    public void sendChat(String text) {
        Session.send("chat|" + text);
    }
}
