/*
 * A text with an end tick, a position and a style byte.
 */
package Pooh;

// A short text shown over something for a number of ticks.
public final class TextBubble {
    public int end, x, y;
    public String text;
    public byte style;

    public TextBubble(int ticks, String text, byte style) {
        // end is absolute: made at tick 100 with 30 ticks, it ends at tick 130.
        end = GameView.tick + ticks;
        this.text = text;
        this.style = style;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
