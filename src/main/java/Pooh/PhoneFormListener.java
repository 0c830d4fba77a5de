/*
 * Handles the two commands of the phone number form. OK with a non-empty field sends the number as
 * request 4 through RequestSender. Any command, including OK with an empty field, then puts the
 * game canvas back on the display.
 */
package Pooh;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

// The phone number form of the field screen: OK with a number sends it; both commands return.
public final class PhoneFormListener implements CommandListener {
    private final Command ok;
    private final TextField field;

    public PhoneFormListener(Command ok, TextField field) {
        this.ok = ok;
        this.field = field;
    }

    public void commandAction(Command command, Displayable displayable) {
        // The field's text is sent as it stands; nothing here trims it or checks that it is made
        // of digits.
        if (command == ok && field.getString().length() > 0) {
            RequestSender.getInstance().send((byte) 4, field.getString());
        }
        Display.getDisplay(HP.midlet).setCurrent(GameCore.canvas);
    }
}
