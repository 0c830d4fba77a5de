/*
 * Drives the farm screen through its menus, checking the exact requests that reach the server and
 * the screen state each action leaves. Harness.worldScreen runs first, then farm loads page|10 and
 * clears the log, so every test starts on that farm; the page|12 section appended here is used
 * only where a test asks for it. Because request consumes each match, later checks that the log
 * lacks a buy or a repeat see only extra sends.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FarmTest extends Harness {
    @BeforeClass
    public static void up() throws Exception {
        // page|12: a farm whose ripe crop is plot 1, with items short and an animal of an unknown
        // type; the server never answers fertilizing it.
        start("> page|12\nfarm|7|20|1|1|0|0\nseed|60|1|5|0\nbreed|59|9|0\nplot|1|37|1|0|0|0|0|-1|0|0\n"
                + "plot|1|37|1|0|1|0|0|60|40|40\nanimal|3|59|10|10|1|0|0|0|0|0\nitem|123|0\nitem|120|5\n"
                + "shop|123|10|Thuốc cỏ\nshop|124|0|Thuốc sâu\n> use|7|1|111\n");
    }

    @Before
    public void farm() {
        RequestSender.getInstance().requestPage(10);
        // Farm.shop still holds page|12's two entries after the test that loads it, so the size of
        // 3 proves page|10's reply arrived, not just the screen.
        waitFor(() -> GameCore.currentScreen == FarmPanel.getInstance() && Farm.shop.size() == 3);
        requests.clear();
    }

    @Test
    public void farmScreenShowsTheFarmAndItsMenu() {
        assertEquals("Ô 0: hạt 60, gđ 1, 40%, cỏ, sâu", FarmPanel.getInstance().lines.elementAt(2));
        assertEquals("Con 1 (50): 50%, đói, bệnh, có 2", FarmPanel.getInstance().lines.elementAt(5));
        menu();
        assertEquals("[Chăm sóc, Nông trại, Vật nuôi, Cửa hàng, Đăng xuất, Về thành phố, Chuyển NV]", labels().toString());
        choose("Về thành phố");
        assertSame(GameScreen.getInstance(), GameCore.currentScreen);
    }

    @Test
    public void careMenu() {
        menu("Chăm sóc");
        assertEquals("[Chăm sóc Smart, Chăm sóc, Nhà bếp, Kho(4), Đóng]", labels().toString());
        choose("Nhà bếp");
        request("kitchen");
        notice("Nhà bếp");
    }

    @Test
    public void smartCareLooksAfterTheWholeFarm() {
        menu("Chăm sóc", "Chăm sóc Smart");
        // request takes a match from anywhere in the log, so this loop checks that all fourteen
        // arrive, not their order.
        for (String r : new String[] {"gift", "orders|2", "use|7|0|100", "use|7|0|123", "use|7|0|124", "use|7|1|117",
            "use|7|1|121", "use|7|2|100", "use|7|2|120", "use|7|0|111", "use|7|2|122", "collect|7|1", "collect|7|2", "harvest|7|1"}) {
            request(r);
        }
        waitFor(() -> GameCore.popup instanceof ConfirmDialog);
        assertEquals("Đã thu hoạch xong!\nGieo hạt luôn?", ((ConfirmDialog) GameCore.popup).text);
        assertEquals("No bụng", ((Animal) Farm.animals.elementAt(0)).bubble.text);
        waitFor(() -> Farm.storage.count == 6);
        // Pressing -6 on the sowing question is expected to sow seed 60 on plots 1 and 2.
        press(-6);
        request("use|7|1|60");
        request("use|7|2|60");
        assertFalse(requests.toString().contains("buy"));
    }

    @Test
    public void smartCareBuysWhatIsShortAndRetriesWhenTheServerIsSilent() {
        // Loads the page|12 farm set up above in place of page|10; its two-entry shop marks the
        // arrival.
        RequestSender.getInstance().requestPage(12);
        waitFor(() -> Farm.shop.size() == 2);
        menu("Chăm sóc", "Chăm sóc Smart");
        request("buy|123|99|1");
        request("buy|124|2|2");
        request("orders|1");
        request("use|7|1|111");
        assertEquals(2, Farm.mode);
        assertEquals("Chưa hỗ trợ", ((Animal) Farm.animals.elementAt(0)).bubble.text);
        // The server leaves use|7|1|111 unanswered, so once bikenvncssm executes, the retry
        // question is expected.
        new bikenvncssm().execute();
        waitFor(() -> GameCore.popup instanceof ConfirmDialog);
        assertEquals("Có lỗi xảy ra! Bạn có muốn thử lại không?", ((ConfirmDialog) GameCore.popup).text);
        // The first fertilizer request was already consumed, so any copy here means it was resent
        // before the user answered.
        assertFalse(requests.contains("use|7|1|111") || requests.toString().contains("buy|12"));
        press(-6);
        // Retrying resends only the unanswered request and buys nothing again.
        request("use|7|1|111");
        assertFalse(requests.toString().contains("buy|12"));
        // Supplies the reply the server withholds straight to Session.handle to finish the care.
        Session.handle(bikenvnee.split("ok|use|7|1|111", "|"));
        notice("Đã chăm sóc xong");
    }

    @Test
    public void careWatersWeedsAndSpraysWithoutBuying() {
        menu("Chăm sóc", "Chăm sóc");
        request("use|7|0|100");
        request("use|7|0|123");
        request("use|7|0|124");
        request("use|7|2|100");
        assertEquals("[]", requests.toString());
    }

    @Test
    public void fieldsMenuFertilizesHarvestsAndSows() {
        menu("Nông trại", "Bón phân");
        request("use|7|0|111");
        menu("Nông trại", "Thu hoạch");
        request("harvest|7|1");
        menu("Nông trại", "Gieo hạt");
        request("use|7|1|60");
        request("use|7|2|60");
    }

    @Test
    public void animalsMenuSpraysCollectsAndSells() {
        TaskBoard.tasks.addElement(new Task());
        ((Task) TaskBoard.tasks.lastElement()).type = 8;
        ((Task) TaskBoard.tasks.lastElement()).targetId = -51;
        menu("Vật nuôi", "Bơm thuốc");
        request("use|7|1|121");
        request("use|7|2|120");
        menu("Vật nuôi", "Lấy trứng, sữa");
        request("collect|7|1");
        request("collect|7|2");
        waitFor(() -> TaskBoard.tasks.isEmpty());
        // Menu label and sell code in pairs; Bán all sends -1.
        String[] sales = {"Bán all", "-1", "Bán gà", "50", "Bán cá", "54", "Bán lợn", "52", "Bán vịt", "56"};
        for (int i = 0; i < sales.length; i += 2) {
            menu("Vật nuôi", "Bán", sales[i]);
            request("sell|7|" + sales[i + 1]);
        }
    }

    @Test
    public void shopBuysTheChosenItem() {
        menu("Cửa hàng", "Thuốc lớn - 20");
        request("buy|122|1|1");
        waitFor(() -> InventoryEntry.find(Farm.items, 122).quantity == 6);
        assertTrue(GameCore.popup == null);
    }
}
