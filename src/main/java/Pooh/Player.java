/*
 * A character's id, name, position, appearance and visibility, as filled in by Session.
 */
package Pooh;

// A character of the world: the player or another one on the map. appearance is its colour.
public final class Player {
    public int id, x, y, appearance;
    public String name = "";
    public boolean visible = true;
}
