// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import net.unethicalite.client.Static;

@Getter
public class Item {
    private final int id;
    private final String name;
    private final List<String> actions;

    public Item(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = Arrays.asList(actions);
    }

    public boolean hasAction(String... actions) {
        return Arrays.stream(actions).anyMatch(this.actions::contains);
    }

    public void interact(String... actions) {
        Static.getClient().clicks.add("interact " + name + " " + String.join("/", actions));
    }

    public void useOn(NPC npc) {
        Static.getClient().clicks.add("use " + name + " on " + npc.getName());
    }
}
