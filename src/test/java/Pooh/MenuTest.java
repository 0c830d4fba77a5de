/*
 * Walks the world screen's main menu and its submenus, checking the request each entry sends and
 * the state or notice that follows. The first test sets GameState.stage by hand and sends nothing,
 * showing which entries lead the menu on each map; the others move between maps through the
 * server's join, page and home answers. Every test starts on GameScreen after Harness.worldScreen.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest extends Harness {
    @BeforeClass
    public static void up() throws Exception {
        start("");
    }

    @Test
    public void mainMenuFollowsTheMap() {
        String end = "Tiện ích, Menu Vip, Auto Chat, Auto Kiss, Sự kiện, NPC, Đăng xuất, Chuyển NV, Đóng]";
        // Maps and the entries that lead the shared tail, by index: 25 adds shop and kitchen, 6
        // auto reply, 13 and 16 the fisherman NPC, 1 nothing.
        int[] maps = {25, 6, 13, 16, 1};
        String[] starts = {"[Cửa hàng, Nhà bếp, ", "[Bật Auto trả lời, ", "[NPC Thợ Câu, ", "[NPC Thợ Câu, ", "["};
        for (int i = 0; i < maps.length; i++) {
            GameState.stage = maps[i];
            menu();
            assertEquals(starts[i] + end, labels().toString());
            press(-7);
        }
    }

    @Test
    public void utilities() {
        menu("Menu Vip", "Chọn map", "Khu cô giáo");
        request("join|6|-1");
        // Joining map 6 is done when the stage changes and its two characters have arrived.
        waitFor(() -> GameState.stage == 6 && FarmManager.characters.size() == 2);
        notice("Cô hỏi: 1 + 1 = ?\n1. 2\n2. 3");
        menu("Tiện ích", "Chọn khu");
        request("zone|1");
        notice("Bạn đang ở khu 1");
        menu("Tiện ích", "Phòng game");
        request("room|4");
        // Entering a game room sets room type 1 and saves the player's x in GameState.savedX.
        assertEquals(1, FarmManager.roomType);
        assertEquals(HP.player.x, GameState.savedX);
        notice("Phòng game 4");
        menu("Tiện ích", "Đua thú");
        request("race");
        notice("Đua thú");
        menu("Tiện ích", "Copy nhân vật");
        // Copy nhân vật gives the player the selected character's appearance.
        assertEquals(FarmManager.selectedCharacter.appearance, HP.player.appearance);
        menu("Tiện ích", "Thức ăn");
        request("eat|4");
        menu("Tiện ích", "Thức ăn 2");
        request("eat|5");
        menu("Tiện ích", "Sân bay");
        request("fly|-1");
        // This entry sends fly|-1 and ends on the field canvas, the same step FieldTest's field
        // takes before each test.
        waitFor(() -> GameCore.currentScreen == FarmCanvas.instance);
    }

    @Test
    public void vipMenu() {
        menu("Menu Vip", "Chọn map", "Khu sinh thái");
        request("join|13|-1");
        waitFor(() -> GameState.stage == 13 && FarmManager.characters.size() == 1);
        menu("Menu Vip", "Kiểu gõ");
        assertEquals("[Bộ gõ máy, Bộ gõ game]", labels().toString());
        press(-7);
        // Label and view request in pairs; each answer shows a notice starting with the label.
        String[] tops = {"Top Câu Cá", "view|2", "Top Cao Thủ", "view|1", "Top Farm", "view|3"};
        for (int i = 0; i < tops.length; i += 2) {
            menu("Menu Vip", "Bảng xếp hạng", tops[i]);
            request(tops[i + 1]);
            notice(tops[i]);
        }
        menu("Menu Vip", "Xem thông tin");
        assertEquals(" ID : 31", GameCore.info);
        menu("Menu Vip", "Di Chuyển", "Khu giải trí");
        request("page|9");
        waitFor(() -> GameState.stage == 9);
        menu("Menu Vip", "Di Chuyển", "Khu nhà ở");
        request("page|11");
        waitFor(() -> GameState.stage == 11);
        menu("Menu Vip", "Di Chuyển", "Nông trại");
        request("page|10");
        waitFor(() -> GameCore.currentScreen == FarmPanel.getInstance());
    }

    @Test
    public void eventsAndNpcs() {
        // Two event NPCs share view 2000000053; each answer opens a notice beginning with NPC.
        String[] views = {"NPC Sinh nhật", "view|2000000053", "NPC Lái buôn", "view|2000000697", "NPC Sự kiện", "view|2000000053"};
        for (int i = 0; i < views.length; i += 2) {
            menu("Sự kiện", views[i]);
            request(views[i + 1]);
            notice("NPC");
        }
        menu("NPC", "NPC Lái buôn");
        request("view|2000000697");
        notice("NPC Lái buôn");
        menu("Sự kiện", "Chuyển map");
        assertTrue(labels().contains("Khu cá mập"));
        press(-7);
        menu("Sự kiện", "Khu NPC Sinh nhật");
        request("join|0|-1");
        waitFor(() -> GameState.stage == 0 && FarmManager.characters.size() == 1);
        menu("Sự kiện", "Khu sinh thái");
        request("join|13|-1");
        waitFor(() -> GameState.stage == 13);
        // The fisherman entry leads the menu on map 13, hence the join to 13 first.
        menu("NPC Thợ Câu");
        request("view|4");
        notice("Thợ Câu");
        menu("NPC", "Về nhà");
        request("home|7");
        waitFor(() -> GameState.stage == 25);
    }

    @Test
    public void questShopAndKitchen() {
        menu("Chuyển NV");
        request("quest");
        notice("Nhiệm vụ mới");
        assertEquals(-50, ((Task) TaskBoard.tasks.elementAt(TaskBoard.activeTask)).targetId);
        menu("Menu Vip", "Di Chuyển", "Nông trại");
        waitFor(() -> GameCore.currentScreen == FarmPanel.getInstance());
        // Closing screens and setting stage 25 by hand put the client on map 25's menu without a
        // request.
        ScreenManager.closeAll();
        GameState.stage = 25;
        menu("Cửa hàng");
        assertEquals("[Phân bón - 10, Thuốc lớn - 20, Hạt cà rốt - 5, Quay lại]", labels().toString());
        choose("Hạt cà rốt - 5");
        request("buy|60|1|1");
        menu("Nhà bếp");
        request("kitchen");
        notice("Nhà bếp");
        assertSame(GameScreen.getInstance(), GameCore.currentScreen);
    }
}
