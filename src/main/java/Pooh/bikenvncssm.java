package Pooh;

import java.util.Vector;

public final class bikenvncssm implements Action, Runnable {
    public static boolean running = false;

    public final void execute() {
        if (running) {
            return;
        }
        running = true;
        new Thread(this).start();
    }

    public final void run() {
        int hasHarvest = 0;
        int playerId = Farm.ownerId;
        int plantCount = Farm.plots.size();
        int animalCount = Farm.animals.size();
        bikenvnee.waitAndAct(123, plantCount, 1);
        bikenvnee.waitAndAct(124, plantCount, 1);
        bikenvnee.waitAndAct(121, animalCount, 1);
        bikenvnee.waitAndAct(120, animalCount, 1);
        Vector ripeCrops = new Vector();
        Vector ripeAnimals = new Vector();
        if (HP.player.id == Farm.ownerId) {
            if (Farm.pendingGift.count > 0) {
                GameService.getInstance().receiveGift();
            }
            if (Farm.pendingOrders > 0) {
                Farm.getInstance().update();
                if (Farm.orderSlots <= 0) {
                    Farm.getInstance().setMode(2);
                }
                FarmPanel.getInstance().refresh();
            }
        }
        for (int index = 0; index < plantCount || index < animalCount; index++) {
            if (index < plantCount) {
                Plot crop;
                if ((crop = (Plot) Farm.plots.elementAt(index)).stage < 5) {
                    if (crop.tile != 37 && crop.tile != 123) {
                        crop.tile = crop.soil == 2 ? 123 : 37;
                        crop.marked = false;
                        GameState.tiles[crop.row * GameState.mapWidth + crop.col] = (short) crop.tile;
                    }
                    FarmService.getInstance().useItem(playerId, index, 100);
                    if (crop.hasWeeds) {
                        FarmService.getInstance().useItem(playerId, index, 123);
                    }
                    if (crop.hasPests) {
                        FarmService.getInstance().useItem(playerId, index, 124);
                    }
                }
                if (crop.seedId != -1 && crop.growth < 100 && Catalog.getSeed(crop.seedId).growTime * 60 - 30 < crop.age && crop.age < Catalog.getSeed(crop.seedId).growTime * 60 + 15) {
                    ripeCrops.addElement(crop);
                }
            }
            if (index < animalCount) {
                Animal animal;
                if ((animal = (Animal) Farm.animals.elementAt(index)).hungry) {
                    int itemId;
                    // Food item that fits each animal type
                    switch (animal.type) {
                        case 50:
                            itemId = 117;
                            break;
                        case 51:
                            itemId = 118;
                            break;
                        case 52:
                            itemId = 118;
                            break;
                        case 53:
                            itemId = 119;
                            break;
                        case 54:
                            itemId = 116;
                            break;
                        case 55:
                            itemId = 118;
                            break;
                        case 56:
                            itemId = 117;
                            break;
                        default:
                            itemId = -1;
                            break;
                    }
                    if (itemId != -1) {
                        bikenvnee.waitAndAct(itemId, animalCount * 3, 1);
                        FarmService.getInstance().useItem(playerId, animal.id, itemId);
                        animal.bubble = new TextBubble(25, "No bụng", (byte) 0);
                        animal.bubble.setPosition(animal.x, animal.y - 45);
                    } else {
                        animal.bubble = new TextBubble(25, "Chưa hỗ trợ", (byte) 0);
                        animal.bubble.setPosition(animal.x, animal.y - 45);
                    }
                }
                if (animal.needs[0]) {
                    FarmService.getInstance().useItem(playerId, animal.id, 121);
                }
                if (animal.needs[1]) {
                    FarmService.getInstance().useItem(playerId, animal.id, 120);
                }
                if (animal.age > Catalog.getAnimal(animal.type).growTime * 60 - 15 && animal.growth < 100) {
                    ripeAnimals.addElement(animal);
                }
            }
        }
        if (!ripeCrops.isEmpty()) {
            int ripeCount;
            int[] lastCounts = new int[ripeCount = ripeCrops.size()];
            bikenvnee.waitAndAct(111, ripeCount, 1);
            // Repeats until no crop's growth changed since the last pass
            while (true) {
                for (int index = 0; index < ripeCount; index++) {
                    Plot crop;
                    if ((crop = (Plot) ripeCrops.elementAt(index)).stage < 6 && crop.seedId != -1 && crop.growth > 0 && crop.growth < 100 && lastCounts[index] != crop.growth) {
                        lastCounts[index] = crop.growth;
                        bikenvnon.fertilizePending = true;
                        FarmService.getInstance().useItem(playerId, Farm.plots.indexOf(crop), 111);
                    }
                }
                if (!bikenvnon.fertilizePending) {
                    break;
                }
                long currentTimeMillis = System.currentTimeMillis();
                while (bikenvnon.fertilizePending) {
                    bikenvnee.sleep(10);
                    if (System.currentTimeMillis() - currentTimeMillis >= 20000L) {
                        running = false;
                        bikenvnon.fertilizePending = false;
                        ConfirmDialog.show("Có", "Có lỗi xảy ra! Bạn có muốn thử lại không?", new bikenvncssm());
                        return;
                    }
                }
                bikenvnee.waitAndAct(111, ripeCount, 1);
            }
        }
        if (!ripeAnimals.isEmpty()) {
            int ripeCount = ripeAnimals.size();
            bikenvnee.waitAndAct(122, ripeCount, 1);
            while (true) {
                for (int index = 0; index < ripeCount; index++) {
                    Animal animal;
                    if ((animal = (Animal) ripeAnimals.elementAt(index)).growth < 100) {
                        bikenvnon.animalPending = true;
                        FarmService.getInstance().useItem(playerId, animal.id, 122);
                    }
                }
                if (!bikenvnon.animalPending) {
                    break;
                }
                long currentTimeMillis = System.currentTimeMillis();
                while (bikenvnon.animalPending) {
                    bikenvnee.sleep(10);
                    if (System.currentTimeMillis() - currentTimeMillis >= 20000L) {
                        running = false;
                        bikenvnon.animalPending = false;
                        ConfirmDialog.show("Có", "Có lỗi xảy ra! Bạn có muốn thử lại không?", new bikenvncssm());
                        return;
                    }
                }
                bikenvnee.waitAndAct(122, ripeCount, 1);
            }
        }
        if (HP.player.id == playerId) {
            new PendingEventThread().execute();
            for (int index = 0; index < plantCount; index++) {
                Plot crop;
                if ((crop = (Plot) Farm.plots.elementAt(index)).stage == 5) {
                    bikenvnon.harvestPending = true;
                    FarmService.getInstance().harvest(playerId, index);
                    hasHarvest = 1;
                }
            }
            if (bikenvnon.harvestPending) {
                long currentTimeMillis = System.currentTimeMillis();
                while (bikenvnon.harvestPending) {
                    bikenvnee.sleep(10);
                    if (System.currentTimeMillis() - currentTimeMillis >= 20000L) {
                        running = false;
                        bikenvnon.harvestPending = false;
                        ConfirmDialog.show("Có", "Có lỗi xảy ra! Bạn có muốn thử lại không?", new bikenvncssm());
                        return;
                    }
                }
            }
        }
        running = false;
        if (hasHarvest != 0) {
            ConfirmDialog.show("Có", "Đã thu hoạch xong!\nGieo hạt luôn?", new SowAction());
        } else {
            GameCore.showMessage("Đã chăm sóc xong toolsite.example!");
        }
    }
}
