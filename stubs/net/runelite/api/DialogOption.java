// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api;

public enum DialogOption {
    NPC_CONTINUE,
    PLAYER_CONTINUE,
    CHAT_OPTION_ONE
}
