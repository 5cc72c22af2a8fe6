package app.skipper.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import lombok.AllArgsConstructor;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
                name = "Drinking Stamina")
@AllArgsConstructor(onConstructor = @__(@Inject))
public class DrinkStaminaTask extends Task {

    @Override
    public boolean run() {
        if ((isZero(config.sipStam() ? 1 : 0)))
            return false;
        if (isGreater(Movement.getRunEnergy(),
                        ints[1]) && isNonZero(Movement.isStaminaBoosted() ? 1 : 0))
            return false;
        Item potion = Inventory.getFirst(item -> item.getName().contains(strings[1]));

        if (isNull(potion))
            return false;

        potion.interact(strings[0]);
        return true;
    }

    private static void initStrings() {
        strings = new String[ints[3]];
        strings[ints[0]] = xorDecode("", "");
        strings[ints[2]] = xorDecode("", "");
    }

    private static String xorDecode(final String message,
                    final String key) {
        String decoded = new String(Base64.getDecoder().decode(message.getBytes(
                        StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decrypted = new StringBuilder();
        int j = ints[0];

        char[] keys = key.toCharArray();

        for (char c : decoded.toCharArray()) {
            decrypted.append((char) (c ^ keys[j % keys.length]));
            ++j;
        }

        return String.valueOf(decrypted);
    }

    private final SquireSkipperConfig config;

    private static boolean isNull(Object value) {
        return (value == null);
    }

    private static boolean isGreater(int left, int right) {
        return (left > right);
    }

    private static boolean isNonZero(int value) {
        return (value != ints[0]);
    }

    private static boolean isLess(int left, int right) {
        return (left < right);
    }

    private static boolean isZero(int value) {
        return (value == 0);
    }

    private static void initInts() {
        ints = new int[] { 0, 15, 1, 2 };
    }

    // Encoded strings, decoded once when the class loads
    private static String[] strings;
    private static int[] ints;

    static {
        initInts();
        initStrings();
    }
}
