// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.config;

public interface Config {
}
