package Pooh;

// Ends the session and the MIDlet.
public final class LogoutAction implements Action {
    public void execute() {
        Session.close();
        HP.midlet.notifyDestroyed();
    }
}
