// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class House {
    public static boolean isInside() {
        return Static.getClient().inHouse;
    }

    /** There is a pool, and drinking from it restores something. */
    public static boolean isPoolDrinkUseful() {
        Client client = Static.getClient();
        return client.housePool && (client.hitpoints < client.maxHitpoints || client.runEnergy < 100 || client.poisoned);
    }

    public static boolean drinkFromPool() {
        if (!Static.getClient().housePool) {
            return false;
        }
        Static.getClient().clicks.add("drink from pool");
        return true;
    }
}
