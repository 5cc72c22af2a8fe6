// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@Setter
public class NPC extends Actor {
    private final int id;
    private final List<String> actions;
    private int healthRatio = -1, healthScale = -1;
    private boolean dead;

    public NPC(int id, String name, WorldPoint location, String... actions) {
        this.id = id;
        this.actions = Arrays.asList(actions);
        setName(name);
        setWorldLocation(location);
    }

    public boolean hasAction(String... actions) {
        return Arrays.stream(actions).anyMatch(this.actions::contains);
    }

    public void interact(String action) {
        Static.getClient().clicks.add("interact " + getName() + " " + action);
    }
}
