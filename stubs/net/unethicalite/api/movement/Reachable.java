// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.movement;

import net.runelite.api.Actor;
import net.unethicalite.api.entities.Players;

public class Reachable {
    /** The stand-in's world has no walls: an actor on the local player's plane can be reached. */
    public static boolean isInteractable(Actor actor) {
        return actor.getWorldLocation().getPlane() == Players.getLocal().getWorldLocation().getPlane();
    }
}
