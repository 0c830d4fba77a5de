package Pooh;

// A question over the screen: yes runs the action, back only closes.
public final class ConfirmDialog extends NoticeDialog {
    public static void show(String yes, String text, Action action) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.leftSoftkey = new MenuEntry(yes, 0);
        dialog.rightSoftkey = new MenuEntry(Texts.backText, 0);
        dialog.action = action;
        dialog.show(text);
    }
}
