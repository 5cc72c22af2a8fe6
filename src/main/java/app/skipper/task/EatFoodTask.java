package app.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AllArgsConstructor;

import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@AllArgsConstructor(
                onConstructor = @__(@Inject))
@TaskDesc(
                name = "Eating",
                blocking = true)
public class EatFoodTask extends Task {

        private final SquireSkipperConfig config;

        @Override
        public boolean run() {
                if ((isZero(Inventory.contains(config.foodID()) ? 1 : 0))) {
                        return false;
                }
                if (isGreater(Combat.getCurrentHealth(), config.eatHP()))
                        return false;
                Inventory.getFirst(config.foodID()).interact(strings[0]);
                return true;
        }

    private static String decryptBlowfish(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                            MessageDigest.getInstance("")
                                            .digest(key.getBytes(
                                                            StandardCharsets.UTF_8)),
                            "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(
                            str.getBytes(StandardCharsets.UTF_8))),
                            StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        ints = new int[] { 1, 0, 2 };
    }

    private static void initStrings() {
        strings = new String[ints[0]];
        strings[ints[1]] = decryptBlowfish("", "");
    }

    private static boolean isZero(int value) {
        return (value == 0);
    }

    private static boolean isGreater(int left, int right) {
        return (left > right);
    }

    // Encoded strings, decoded once when the class loads
    private static String[] strings;

    private static int[] ints;

    static {
        initInts();
        initStrings();
    }
}
