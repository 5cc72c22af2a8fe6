// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement {
    public static int getRunEnergy() {
        return Static.getClient().runEnergy;
    }

    public static boolean isRunEnabled() {
        return Static.getClient().runEnabled;
    }

    public static boolean isStaminaBoosted() {
        return Static.getClient().staminaBoosted;
    }

    public static void toggleRun() {
        Static.getClient().clicks.add("toggle run");
    }

    public static void walkTo(WorldPoint destination) {
        Static.getClient().clicks.add("walk to " + destination);
        setDestination(destination);
    }

    public static void setDestination(WorldPoint destination) {
        Static.getClient().destination = destination;
    }

    /** No walk is under way. */
    public static boolean shouldWalk() {
        return Static.getClient().destination == null || !Players.getLocal().isMoving();
    }
}
