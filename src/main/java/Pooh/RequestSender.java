package Pooh;

/**
 * Builds the text requests of other screens and sends each one through Session.send as one
 * "|"-joined line.
 */
public final class RequestSender {
    private static final RequestSender instance = new RequestSender();

    public static RequestSender getInstance() {
        return instance;
    }

    public void send(byte command, String text) {
        // A null text is sent as an empty last field, so command 4 with null goes out as
        // "send|4|".
        Session.send("send|" + command + "|" + (text == null ? "" : text));
    }

    public void requestPage(int page) {
        Session.send("page|" + page);
    }

    public void requestView(int id) {
        Session.send("view|" + id);
    }

    public void requestHome(int id) {
        Session.send("home|" + id);
    }
}
