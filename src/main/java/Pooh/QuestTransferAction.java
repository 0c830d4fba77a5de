/*
 * Sends the single word "quest" to the server.
 */
package Pooh;

// Asks the server for the next task.
public final class QuestTransferAction implements Action {
    public void execute() {
        Session.send("quest");
    }
}
