/*
 * Sends one use request for each need flag that is set on each animal of the farm.
 */
package Pooh;

// Medicine for the animals that need it: 121 for the first need, 120 for the second.
public final class SprayAction implements Action {
    public void execute() {
        for (int i = 0; i < Farm.animals.size(); i++) {
            Animal a = (Animal) Farm.animals.elementAt(i);
            // The two checks are separate, so an animal with both needs set gets two requests.
            if (a.needs[0]) {
                FarmService.getInstance().useItem(Farm.ownerId, a.id, 121);
            }
            if (a.needs[1]) {
                FarmService.getInstance().useItem(Farm.ownerId, a.id, 120);
            }
        }
    }
}
