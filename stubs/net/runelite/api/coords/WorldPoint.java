// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api.coords;

import lombok.Value;

import net.runelite.api.Actor;

@Value
public class WorldPoint {
    int x, y, plane;

    /** Tiles between the two points along the longer axis; Integer.MAX_VALUE on another plane. */
    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public int distanceTo(Actor actor) {
        return distanceTo(actor.getWorldLocation());
    }
}
