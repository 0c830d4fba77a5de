package Pooh;

public final class GameClient {
    private static final GameClient instance = new GameClient();

    public static GameClient getInstance() {
        return instance;
    }

    public void openRoom(short room) {
        Session.send("room|" + room);
    }

    // -1 asks for the airport's field; an index flies to that destination.
    public void flyTo(byte index) {
        // The byte is printed as a signed decimal, so -1 goes out as fly|-1.
        Session.send("fly|" + index);
    }

    public void enterArea(int area) {
        Session.send("area|" + area);
    }

    public void race() {
        Session.send("race");
    }
}
