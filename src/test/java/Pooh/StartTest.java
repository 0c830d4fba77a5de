/*
 * Checks the state start leaves: the player, stage 6 with three characters, key 8 moving the
 * selection from Nana to Bibi, and stage 6's main menu led by the auto-reply entry.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest extends Harness {
    @BeforeClass
    public static void up() throws Exception {
        start("");
    }

    @Test
    public void startShowsTheWorldAndItsMainMenu() {
        assertSame(GameScreen.getInstance(), GameCore.currentScreen);
        assertEquals("Pooh", HP.player.name);
        assertEquals(6, GameState.stage);
        assertEquals(3, FarmManager.characters.size());
        assertEquals("Nana", FarmManager.selectedCharacter.name);
        press(8);
        assertEquals("Bibi", FarmManager.selectedCharacter.name);
        press(-6);
        assertEquals("[Bật Auto trả lời, Tiện ích, Menu Vip, Auto Chat, Auto Kiss, Sự kiện, NPC, Đăng xuất, Chuyển NV, Đóng]", labels().toString());
    }
}
