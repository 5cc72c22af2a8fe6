// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.game;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Combat {
    public static int getCurrentHealth() {
        return Static.getClient().hitpoints;
    }

    public static boolean isPoisoned() {
        return Static.getClient().poisoned;
    }

    /** The nearest NPC that matches and fights no one but the local player. */
    public static NPC getAttackableNPC(Predicate<NPC> filter) {
        return NPCs.getNearest(filter.and(npc -> npc.getInteracting() == null
                || npc.getInteracting() == Players.getLocal()));
    }
}
