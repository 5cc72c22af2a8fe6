// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package com.openosrs.client.game;

import java.util.HashMap;
import java.util.Map;

public class NPCManager {
    /** Max hit points by NPC id, as a run sets them. */
    public final Map<Integer, Integer> maxHealth = new HashMap<>();

    public Integer getHealth(int npcId) {
        return maxHealth.get(npcId);
    }
}
