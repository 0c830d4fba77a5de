package Pooh;

// An animal of the farm; type is its kind (items 50 to 56), remaining its products to collect.
public final class Animal {
    public int id, type, x, y, age, growth, remaining;
    public boolean hungry;
    public boolean[] needs = new boolean[2];
    public TextBubble bubble;
}
