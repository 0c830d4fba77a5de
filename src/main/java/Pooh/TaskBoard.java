package Pooh;

import java.util.Vector;

/**
 * Tasks in the order they arrived, and the index of the active one, or -1.
 */
public final class TaskBoard {
    public static Vector tasks = new Vector(); // Task
    public static int activeTask = -1;
}
