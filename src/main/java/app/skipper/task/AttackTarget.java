package app.skipper.task;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.items.Equipment;

@Getter
@AllArgsConstructor
public enum AttackTarget {
    // First floor of the Stronghold of Security; its doors ask the questions that AttackTask answers
    MINOTAURS("Minotaur", new WorldArea(1860, 5200, 30, 30, 0), List.of()),
    // In the desert south of the Shantay Pass: desert shirt, robe and boots
    LIZARDS("Lizard", new WorldArea(3400, 3020, 30, 30, 0), List.of(1833, 1835, 1837));

    private final String npcName;
    private final WorldArea area;
    private final List<Integer> preparationItemIds;

    /** The task that the chat's assignment message names, in any case, else null. */
    public static AttackTarget fromMessage(String task) {
        for (AttackTarget target : values()) {
            if (target.name().equalsIgnoreCase(task.trim())) {
                return target;
            }
        }
        return null;
    }

    /** All the gear for this target is worn. */
    public boolean isPrepared() {
        return preparationItemIds.stream().allMatch(id -> Equipment.getFirst(item -> item.getId() == id) != null);
    }
}
