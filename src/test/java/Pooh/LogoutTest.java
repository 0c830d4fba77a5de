/*
 * Logs out from the world menu and expects the server to see the logout, then the connection
 * close, and the MIDlet to end.
 */
package Pooh;

import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

public class LogoutTest extends Harness {
    @BeforeClass
    public static void up() throws Exception {
        start("");
    }

    @Test
    public void logoutEndsTheSessionAndTheMidlet() {
        menu("Đăng xuất");
        request("logout");
        request("client gone");
        assertFalse(Session.loggedIn);
        waitFor(() -> org.microemu.MIDletBridge.getMIDletContext(HP.midlet) == null);
    }
}
