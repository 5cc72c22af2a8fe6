// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static {
    private static Client client = new Client();

    public static Client getClient() {
        return client;
    }

    /** Starts a run on a new game state. */
    public static void setClient(Client client) {
        Static.client = client;
    }
}
