package app.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
    name = "Traversing to Turael",
    blocking = true
)
public class TraversingToTurael extends Task {
    private final SquireSkipperConfig config;
    private final SquireSkipperPlugin plugin;
    private static int[] numbers;

    static {
        initNumbers();
    }

    // Constant table: indices, the NPC id to look for and the destination coordinates.
    private static void initNumbers() {
        numbers = new int[5];
        numbers[0] = (58 ^ 35 ^ 57 & 36) & ~56 & ~52 & (-1 ^ 97 & 53);
        numbers[1] = 1;
        numbers[2] = 13433;
        numbers[3] = 2930;
        numbers[4] = 3536;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    @Inject
    public TraversingToTurael(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    public boolean run() {
        if (isNonZero(this.plugin.isSkipPending() ? 1 : 0)) {
            return numbers[0] != 0;
        } else if (isZero(Movement.shouldWalk() ? 1 : 0)) {
            return numbers[0] != 0;
        } else if (isNull(this.plugin.getCurrentTask()) && isNull(NPCs.getNearest(numbers[2]))) {
            Movement.walkTo(new WorldPoint(numbers[3], numbers[4], numbers[0]));
            return numbers[1] != 0;
        } else {
            return numbers[0] != 0;
        }
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
