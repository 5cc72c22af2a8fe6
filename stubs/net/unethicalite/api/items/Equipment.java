// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

/** The worn items. */
public class Equipment {
    public static Item fromSlot(EquipmentInventorySlot slot) {
        return Static.getClient().equipment.get(slot);
    }

    public static Item getFirst(Predicate<Item> filter) {
        return Static.getClient().equipment.values().stream().filter(filter).findFirst().orElse(null);
    }
}
