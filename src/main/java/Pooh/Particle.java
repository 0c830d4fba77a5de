/*
 * A position and a kind number, kept together for one drifting mark.
 */
package Pooh;

// A drifting mark over the field; kind picks its image and speed.
public final class Particle {
    public int x, y, kind;

    public Particle(int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }
}
