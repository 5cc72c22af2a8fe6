// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players {
    public static Player getLocal() {
        return Static.getClient().localPlayer;
    }
}
