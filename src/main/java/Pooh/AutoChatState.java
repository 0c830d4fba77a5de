package Pooh;

public final class AutoChatState {
    public static boolean hasSavedContent; // true while an edit of the auto chat text is open
}
