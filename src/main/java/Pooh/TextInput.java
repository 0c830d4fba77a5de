/*
 * Edits one line of text from key codes.
 */
package Pooh;

// An edited line of text: typed characters are added, backspace takes the last one away.
public final class TextInput {
    private String text = "";
    public int mode; // 0 any text, 1 digits only

    public String getText() {
        return text;
    }

    public void setText(String s) {
        text = s;
    }

    public void keyPressed(int code) {
        // Backspace on empty text does nothing. Other codes below 32 are never added.
        if ((code == 8 || code == -8) && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        } else if (code >= 32 && (mode == 0 || (code >= '0' && code <= '9'))) {
            text = text + (char) code;
        }
    }
}
