/*
 * Runs the game client against a test harness and checks the auto features through their menus,
 * their info texts and the requests that the client sends. Covered: auto chat start, stop,
 * restart, text and delay; auto kiss; auto actions and emotions; and auto answer.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class AutoTest extends Harness {
    @BeforeClass
    public static void up() throws Exception {
        start("");
    }

    /**
     * Stops auto chat after each test, so a loop started by one test cannot send into the next
     * one.
     */
    @After
    public void stopAutoChat() {
        bikenvnatc2.running = false;
    }

    @Test
    public void autoChatSendsItsLinesToTheWorldOrThePartner() {
        // The saved chat text is emptied and the delay set to 1 before the menu turns auto chat
        // on.
        Storage.saveString(bikenvnatc2.settingKey, "");
        bikenvnatc2.setDelay(1);
        menu("Auto Chat", "Bật");
        assertEquals("Đã khởi động AutoChat", GameCore.info);
        request("chat|hihi");
        request("chat|haha");
        request("chat|hehe");
        Session.send("kiss|22");
        // After kiss|22, the test waits until the chat screen is current with partner 22. It then
        // waits for a pm to 22 carrying one of the three lines.
        waitFor(() -> GameCore.currentScreen == ChatScreen.instance && ChatScreen.instance.partnerId == 22);
        waitFor(() -> requests.contains("pm|22|hihi") || requests.contains("pm|22|haha") || requests.contains("pm|22|hehe"));
        press(-7);
        menu("Auto Chat", "Tắt");
        assertEquals("AutoChat đã dừng lại", GameCore.info);
        assertFalse(bikenvnatc2.running);
    }

    @Test
    public void autoChatRunsOneLoopWhenStartedTwiceOrRestarted() {
        Storage.saveString(bikenvnatc2.settingKey, "");
        bikenvnatc2.setDelay(2);
        // Two starts in a row, then a stop and a start. The last check finds no chat|hihi or
        // chat|haha left in requests 500 ms later.
        new bikenvnatc2(true).execute();
        new bikenvnatc2(true).execute();
        request("chat|hihi");
        new bikenvnatc2(false).execute();
        new bikenvnatc2(true).execute();
        request("chat|hihi");
        request("chat|haha");
        bikenvnee.sleep(500);
        assertFalse(requests.toString(), requests.contains("chat|hihi") || requests.contains("chat|haha"));
    }

    @Test
    public void savedTextAndDelayAreWhatAutoChatSends() {
        menu("Auto Chat", "Đặt nội dung", "Bộ gõ máy");
        waitFor(() -> Display.getDisplay(HP.midlet).getCurrent() instanceof TextBox);
        TextBox box = (TextBox) Display.getDisplay(HP.midlet).getCurrent();
        // The new line typed in the box is kept as "/n" in the saved setting, as the assertion
        // after OK shows.
        box.setString("một\nhai");
        command("Đồng ý");
        assertEquals("một/nhai", Storage.loadString(bikenvnatc2.settingKey));
        // Saving the text opens the game's input dialog for the rest time at once.
        assertSame(GameCore.inputDialog, GameCore.popup);
        assertEquals("Thời gian nghỉ", GameCore.inputDialog.screen.getTitle());
        GameCore.inputDialog.textField.setText("");
        // Typing '1' into the emptied field and pressing the left softkey sets delaySeconds to 1.
        press('1', -6);
        assertEquals(1, bikenvnatc2.delaySeconds);
        choose("Bật");
        request("chat|một");
        request("chat|hai");
        request("chat|một");
        bikenvnatc2.running = false;

        menu("Auto Chat", "Đặt nội dung", "Bộ gõ game");
        // The game input dialog shows the saved text exactly as stored, "/n" included.
        assertEquals("một/nhai", GameCore.inputDialog.textField.getText());
        GameCore.inputDialog.textField.setText("ba");
        press(-6, -6);
        assertEquals("ba", Storage.loadString(bikenvnatc2.settingKey));
    }

    @Test
    public void emptyTextOrABadDelayIsNotKept() {
        Storage.saveString(bikenvnatc2.settingKey, "cũ");
        menu("Auto Chat", "Đặt nội dung", "Bộ gõ game");
        // Blank text and then empty text are both refused: no dialog follows, and the old saved
        // text "cũ" is still there.
        GameCore.inputDialog.textField.setText("  ");
        press(-6);
        assertNull(GameCore.popup);
        menu("Auto Chat", "Đặt nội dung", "Bộ gõ máy");
        waitFor(() -> Display.getDisplay(HP.midlet).getCurrent() instanceof TextBox);
        ((TextBox) Display.getDisplay(HP.midlet).getCurrent()).setString("");
        command("Đồng ý");
        assertNull(GameCore.popup);
        assertEquals("cũ", Storage.loadString(bikenvnatc2.settingKey));
        menu("Auto Chat", "Đặt nội dung", "Bộ gõ game");
        // Leaving the text unchanged goes on to the delay. A delay of "x" leaves delaySeconds at
        // 5, and the success message is still shown.
        press(-6);
        GameCore.inputDialog.textField.setText("x");
        press(-6);
        assertEquals(5, bikenvnatc2.delaySeconds);
        assertEquals("Lưu cài đặt thành công!", GameCore.info);
    }

    @Test
    public void autoKissSendsKissesUntilTurnedOff() {
        menu("Auto Kiss");
        // While auto kiss is off, its menu holds only the on entry and back.
        assertEquals("[Bật, Quay lại]", labels().toString());
        choose("Bật");
        // The kisses target the id of FarmManager.selectedCharacter.
        int id = FarmManager.selectedCharacter.id;
        request("kiss|" + id);
        request("kiss|" + id);
        menu("Auto Kiss", "Tắt");
        assertFalse(AutoKissAction.enabled);
    }

    @Test
    public void autoActionsAndEmotionsToggle() {
        menu("Menu Vip", "Auto hành động");
        // Each kind keeps its own counter, so action|1 and emotion|1 follow their own 0, whatever
        // order the two started in.
        request("action|0");
        assertEquals("Auto hành động: Bật", GameCore.info);
        menu("Menu Vip", "Auto cảm xúc");
        request("emotion|0");
        request("action|1");
        request("emotion|1");
        menu("Menu Vip", "Auto hành động");
        assertEquals("Auto hành động: Tắt", GameCore.info);
        menu("Menu Vip", "Auto cảm xúc");
        assertEquals("Auto cảm xúc: Tắt", GameCore.info);
    }

    @Test
    public void autoAnswerAnswersQuestionsWhileOn() {
        GameState.stage = 6;
        menu("Bật Auto trả lời");
        assertTrue(taigame0dautoav.enabled);
        menu("Menu Vip", "Chọn map", "Khu cô giáo");
        // While auto answer is on, question 1 gets answer|1|0. After it is turned off, the same
        // question shows as a notice with its numbered choices, and no answer is sent.
        request("answer|1|0");
        menu("Tắt Auto trả lời");
        menu("Menu Vip", "Chọn map", "Khu cô giáo");
        notice("Cô hỏi: 1 + 1 = ?\n1. 2\n2. 3");
        assertFalse(requests.contains("answer|1|0"));
    }
}
