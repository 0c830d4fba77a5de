package Pooh;

/**
 * A task's type and target id, read from a "task" message.
 */
public final class Task {
    public int type, targetId;
}
