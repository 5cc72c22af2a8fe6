// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

/** The small in-memory game state that a run sets, and the clicks the plugin made. The stand-in does not play the game. */
public class Client {
    public final Player localPlayer = new Player();
    public final List<NPC> npcs = new ArrayList<>();
    public final List<Item> inventory = new ArrayList<>();
    public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public int hitpoints = 10, maxHitpoints = 10, runEnergy = 100;
    public boolean poisoned, runEnabled, staminaBoosted, inHouse, housePool;
    public WorldPoint destination;
    public boolean dialogOpen;
    public String dialogName = "", dialogText = "";
    public final List<String> dialogOptions = new ArrayList<>();
    /** Every click the plugin makes, in order. */
    public final List<String> clicks = new ArrayList<>();

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }
}
