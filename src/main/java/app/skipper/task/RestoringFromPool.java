package app.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Client;
import net.unethicalite.api.game.House;

@TaskDesc(
    name = "Restoring from pool",
    priority = Integer.MAX_VALUE,
    blocking = true
)
public class RestoringFromPool extends Task {
    private final Client client;
    private static int[] numbers;

    static {
        initNumbers();
    }

    @Inject
    public RestoringFromPool(Client client) {
        this.client = client;
    }

    private static void initNumbers() {
        numbers = new int[1];
        numbers[0] = 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public boolean run() {
        if (isZero(House.isInside() ? 1 : 0)) {
            return numbers[0] != 0;
        } else if (isZero(House.isPoolDrinkUseful() ? 1 : 0)) {
            return numbers[0] != 0;
        } else {
            return House.drinkFromPool();
        }
    }
}
