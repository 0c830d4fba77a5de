package Pooh;

// Eats food of one kind.
final class taigame0dthucan implements Action {
    private final int kind;

    taigame0dthucan(int kind) {
        this.kind = kind;
    }

    public void execute() {
        Session.send("eat|" + kind);
    }
}
