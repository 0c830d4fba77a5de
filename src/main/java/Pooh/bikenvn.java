package Pooh;

import java.util.Vector;

final class bikenvn implements Action {
    private int actionId;

    public bikenvn(int actionId) {
        this.actionId = actionId;
    }

    public final void execute() {
        switch (actionId) {
            case 1: {
                Vector vector;
                (vector = new Vector()).addElement(new MenuEntry("Chọn khu", new bikenvn(2)));
                vector.addElement(new MenuEntry("Phòng game", new bikenvn(4)));
                vector.addElement(new MenuEntry("Đua thú", new bikenvn(6)));
                vector.addElement(new MenuEntry("Sân bay", new bikenvn(5)));
                vector.addElement(new MenuEntry("Copy nhân vật", new bikenvn(3)));
                vector.addElement(new MenuEntry("Thức ăn", new taigame0dthucan(4)));
                vector.addElement(new MenuEntry("Thức ăn" + " 2", new taigame0dthucan(5)));
                MenuPopup.getInstance().show(vector, 1);
                return;
            }
            case 2:
                GameCore.closeMenu();
                GameService.getInstance().enterZone(FarmManager.zone);
                return;
            case 3:
                HP.player.appearance = FarmManager.selectedCharacter.appearance;
                return;
            case 4:
                GameState.savedX = HP.player.x;
                GameState.savedY = HP.player.y;
                GameCore.closeMenu();
                FarmManager.roomType = 1;
                GameClient.getInstance().openRoom((short) 4);
                return;
            case 5:
                GameClient.getInstance().flyTo((byte) -1);
                GameCore.closeMenu();
                return;
            case 6:
                ScreenManager.closeAll();
                RaceState.returnMapId = GameState.stage;
                GameClient.getInstance().race();
                return;
            case 7:
                GameCore.closeMenu();
                FarmManager.returnMapId = GameState.stage;
                GameClient.getInstance().enterArea(12);
                return;
            case 8:
                GameCore.showInfo(" ID : " + String.valueOf(FarmManager.selectedCharacter.id));
                return;
            case 9:
                Vector vector;
                (vector = new Vector()).addElement(new MenuEntry("Chọn map", new bikenvnmap(-1)));
                vector.addElement(new MenuEntry("Kiểu gõ", new MainMenuAction(0)));
                vector.addElement(new MenuEntry("Auto hành động", new taigame0dhanhdong()));
                vector.addElement(new MenuEntry("Auto cảm xúc", new taigame0dcamxuc()));
                vector.addElement(new MenuEntry("Bảng xếp hạng", new MainMenuAction(4)));
                vector.addElement(new MenuEntry("Di Chuyển", new bikenvn(10)));
                vector.addElement(new MenuEntry("Xem thông tin", new bikenvn(8)));
                MenuPopup.getInstance().show(vector, 0);
                return;
            default:
                Vector vector1;
                (vector1 = new Vector()).addElement(new MenuEntry("Khu giải trí", new MainMenuAction(1)));
                vector1.addElement(new MenuEntry("Khu nhà ở", new MainMenuAction(3)));
                vector1.addElement(new MenuEntry("Nông trại", new MainMenuAction(2)));
                MenuPopup.getInstance().show(vector1, 2);
                return;
        }
    }
}
