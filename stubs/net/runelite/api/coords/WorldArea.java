// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api.coords;

import lombok.Value;

import net.runelite.api.Actor;

@Value
public class WorldArea {
    int x, y, width, height, plane;

    public boolean contains(Actor actor) {
        WorldPoint point = actor.getWorldLocation();
        return point.getPlane() == plane && point.getX() >= x && point.getX() < x + width
                && point.getY() >= y && point.getY() < y + height;
    }

    public WorldPoint getCenter() {
        return new WorldPoint(x + width / 2, y + height / 2, plane);
    }
}
