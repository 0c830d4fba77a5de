/*
 * Builds the game's menu entry lists and runs the actions behind some of them. addMainItems and
 * addFarmItems fill a caller's Vector with MenuEntry objects, each bound to an Action. Entries
 * built on MenuItem carry a mode that execute later switches on. Modes 0 to 2 hand icon lists to
 * IconMenuItem.addItems, modes 3 and 4 show a titled list ending in GameCore.backEntry, and mode 5
 * applies one random inventory change. Several choices read shared static state such as
 * GameState.stage and the enabled flags of the auto actions.
 */
package Pooh;

import java.util.Vector;

public final class MenuItem implements Action
{
	private int mode;
	private FarmManager parent;
	/**
	 * Candidate ids for mode 5; its loop reads only the first ten of these eleven entries.
	 */
	private static int[] keySlots = {1, 8, 7, 15, 3, 13, 14, 11, 2, 5, 17};
	public static boolean enabled;
	
	/**
	 * Always builds a mode 0 item, the sell list; variant is not used.
	 */
	private MenuItem(FarmManager parent, int variant)
	{
		this.parent = parent;
		mode = 0;
	}
	
	/**
	 * Order matters. The four fixed entries go at indexes 0 to 3, and then MenuHelper.addGroup
	 * adds its group. Logout and character switch are each inserted before the current last
	 * element, so the element that ends the list stays last. The stage checks run afterwards, and
	 * each match pushes its entry to index 0, ahead of everything else. Example: on stage 25 the
	 * shop ends up at 0 and the kitchen at 1. The same vector is returned.
	 */
	public static Vector addMainItems(Vector vector)
	{
		vector.insertElementAt(new MenuEntry("Tiện ích", new bikenvn(1)), 0);
		vector.insertElementAt(new MenuEntry("Menu Vip", new bikenvn(9)), 1);
		vector.insertElementAt(new MenuEntry("Auto Chat", new bikenvnatc()), 2);
        vector.insertElementAt(new MenuEntry("Auto Kiss", new MenuItem(3)), 3);
		
		MenuHelper.addGroup(vector, 1);
		vector.insertElementAt(new MenuEntry("Đăng xuất", new LogoutAction()), vector.size() - 1);
        vector.insertElementAt(new MenuEntry("Chuyển NV", new QuestTransferAction()), vector.size() - 1);
		
		if (GameState.stage == 25)
        {
            vector.insertElementAt(new MenuEntry("Cửa hàng", new ShopAction()), 0);
			vector.insertElementAt(new MenuEntry("Nhà bếp", new MainMenuAction(9)), 1);
        }

        // The label follows the current flag, so it reads Tắt while auto reply is on and Bật while
        // it is off.
        if (GameState.stage == 6) {
            vector.insertElementAt(new MenuEntry((taigame0dautoav.enabled ? "Tắt" : "Bật") + " Auto trả lời", new taigame0dautoav2()), 0);
        }
		// Stages 13 to 16 each add the same fishing NPC entry; at most one check can match because
		// the stage holds a single value.
		if (GameState.stage == 13) {
				vector.insertElementAt(new MenuEntry("NPC Thợ Câu", new NpcMenuAction(4)), 0);
        }
		if (GameState.stage == 14) {
				vector.insertElementAt(new MenuEntry("NPC Thợ Câu", new NpcMenuAction(4)), 0);
        }
		if (GameState.stage == 15) {
				vector.insertElementAt(new MenuEntry("NPC Thợ Câu", new NpcMenuAction(4)), 0);
        }
		if (GameState.stage == 16) {
				vector.insertElementAt(new MenuEntry("NPC Thợ Câu", new NpcMenuAction(4)), 0);
        }
		
		return vector;
	}
	
	/**
	 * Appends in display order, unlike addMainItems; the command entry is given the number 20
	 * instead of an Action.
	 */
	public static void addFarmItems(Vector vector)
	{
		vector.addElement(new MenuEntry("Chăm sóc", new MainMenuAction(8)));
		vector.addElement(new MenuEntry("Nông trại", new MenuItem(1)));
		vector.addElement(new MenuEntry("Vật nuôi", new MenuItem(2)));
		vector.addElement(new MenuEntry("Cửa hàng", new ShopAction()));
		vector.addElement(new MenuEntry("Đăng xuất", new LogoutAction()));
        vector.addElement(new MenuEntry(Texts.commandLabel, 20));
        vector.addElement(new MenuEntry("Chuyển NV", new QuestTransferAction()));
	}
	
	/**
	 * Used by the menu builders; mode selects which branch execute runs.
	 */
	private MenuItem(int mode)
	{
		this.mode = mode;
	}
	
	public final void execute()
	{
		int i;
		switch (mode)
        {
            case 0:
                Vector sellItems;
                (sellItems = new Vector()).addElement(new IconMenuItem("money.png", "Bán all", new SellAction(-1)));
                sellItems.addElement(new IconMenuItem("chick.png", "Bán gà", new SellAction(50)));
                sellItems.addElement(new IconMenuItem("fish.png", "Bán cá", new SellAction(54)));
                sellItems.addElement(new IconMenuItem("lon.png", "Bán lợn", new SellAction(52)));
                sellItems.addElement(new IconMenuItem("vit.png", "Bán vịt", new SellAction(56)));
				IconMenuItem.addItems(sellItems);
                break;
			case 1:
                Vector farmItems;
                (farmItems = new Vector()).addElement(new IconMenuItem("cookie_chocolate.png", "Bón phân", new FertilizeAction(-1)));
                farmItems.addElement(new IconMenuItem("cart.png", "Thu hoạch", new HarvestAction()));
                farmItems.addElement(new IconMenuItem("tree.png", "Gieo hạt", new SowAction()));
				IconMenuItem.addItems(farmItems);
                break;
            case 2:
                Vector petItems;
                (petItems = new Vector()).addElement(new IconMenuItem("vac.png", "Bơm thuốc", new SprayAction()));
                petItems.addElement(new IconMenuItem("thuhoach.png", "Lấy trứng, sữa", new PendingEventThread()));
                // Passes parent on, so the sell list gets the same parent as this item.
                petItems.addElement(new IconMenuItem("money.png", "Bán", new MenuItem(parent, 0)));
				IconMenuItem.addItems(petItems);
                break;
			case 3:
                Vector kissItems = new Vector();
                // Only the opposite of the current state is offered, so the same menu works as a
                // toggle for auto kiss.
                if (!AutoKissAction.enabled)
                    kissItems.addElement(new MenuEntry("Bật", new AutoKissAction(true)));
                else
                    kissItems.addElement(new MenuEntry("Tắt", new AutoKissAction(false)));
                kissItems.addElement(GameCore.backEntry);
                GameCore.showList("Auto Kiss", kissItems);
                break;
			case 4:
                Vector chatItems;
                (chatItems = new Vector()).addElement(new MenuEntry("Bật/Tắt Auto Chat", new AutoChatAction(1)));
                // Without saved content the second option changes the text; with saved content it
                // saves it.
                if (!AutoChatState.hasSavedContent)
                    chatItems.addElement(new MenuEntry("Đổi nội dung", new AutoChatAction(2)));
                else
                    chatItems.addElement(new MenuEntry("Lưu nội dung", new AutoChatAction(3)));
                chatItems.addElement(GameCore.backEntry);
                GameCore.showList("Auto Chat", chatItems);
                break;
			case 5:
                // Up to 100 random draws; the first draw matching one of the first ten slots is used.
                i = 0;
                while (i < 100) {
                    for (int index = 0; index < 10; ++index) {
                        if (MathUtil.random(18) == keySlots[index]) {
                            Inventory.getInstance().update(keySlots[index], -1);
                            // Setting index to 10 and i to 100 ends both loops, so each call
                            // applies at most one -1 update. Every index check makes a fresh
                            // MathUtil.random(18) draw, so one outer pass can draw up to ten
                            // times.
                            index = 10;
                            i = 100;
                        }
                    }

                    ++i;
                }
		}
    }
	
	public static String getStatusText()
	{
        // Reads the title of the current menu's screen, so GameCore.currentMenu and its screen
        // must already be set.
        return GameCore.currentMenu.screen.getTitle();
    }
	
	public static void openMenu(String title, Action action)
    {
        // The menu is opened before it is recorded, so after this call previousMenu and
        // currentMenu refer to the same object.
        GameCore.currentMenu.open(title, action, 1);
        GameCore.previousMenu = GameCore.currentMenu;
    }
}
