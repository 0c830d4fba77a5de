package Pooh;

import java.util.Vector;

final class bikenvnmap implements Action {
    private final int mapId;

    public bikenvnmap(int mapId) {
        this.mapId = mapId;
    }

    public final void execute() {
        if (mapId != -1) {
            GameCore.closeMenu();
            FarmManager.clearCharacters();
            FarmManager.resetView();
            GameState.targetIndex = -1;
            GameService.getInstance().joinMap(mapId, -1);
            return;
        }
        Vector vector;
        (vector = new Vector()).addElement(new MenuEntry("Khu mua sắm", new bikenvnmap(23)));
        vector.addElement(new MenuEntry("Khu sinh thái", new bikenvnmap(13)));
        vector.addElement(new MenuEntry("Khu cô giáo", new bikenvnmap(6)));
        vector.addElement(new MenuEntry("Khu lễ đường", new bikenvnmap(10)));
        vector.addElement(new MenuEntry("Trong lễ đường", new bikenvnmap(19)));
        vector.addElement(new MenuEntry("Khu mặt trời", new bikenvnmap(0)));
        vector.addElement(new MenuEntry("Khu quay số cũ", new bikenvnmap(1)));
        vector.addElement(new MenuEntry("Khu đấu giá cũ", new bikenvnmap(2)));
        vector.addElement(new MenuEntry("Khu an xin trái", new bikenvnmap(3)));
        vector.addElement(new MenuEntry("Khu hô nươc", new bikenvnmap(8)));
        vector.addElement(new MenuEntry("Khu cưới clan", new bikenvnmap(4)));
        vector.addElement(new MenuEntry("Khu an xin phải", new bikenvnmap(5)));
        vector.addElement(new MenuEntry("Dưới khu cô giáo", new bikenvnmap(7)));
        vector.addElement(new MenuEntry("Khu giải trí", new bikenvnmap(9)));
        vector.addElement(new MenuEntry("Bến xe công viên", new bikenvnmap(11)));
        vector.addElement(new MenuEntry("Khu cá rô", new bikenvnmap(14)));
        vector.addElement(new MenuEntry("Khu cá lóc", new bikenvnmap(15)));
        vector.addElement(new MenuEntry("Khu cá mập", new bikenvnmap(16)));
        vector.addElement(new MenuEntry("Khu ngoại ô", new bikenvnmap(17)));
        vector.addElement(new MenuEntry("Khu nhà tù", new bikenvnmap(18)));
        vector.addElement(new MenuEntry("Khu trống", new bikenvnmap(22)));
        MenuPopup.getInstance().show(vector, 0);
    }
}
