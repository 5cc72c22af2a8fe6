package app.skipper.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
                name = "Drinking Anti Poison")
public class DrinkAntiPoisonTask extends Task {

    @Override
    public boolean run() {
        if ((isZero(Combat.isPoisoned() ? 1 : 0)))
            return false;
        if ((isZero(Inventory.contains(item -> {
                if (isNonZero(item.getName().toLowerCase()
                                .contains(strings[2]) ? 1 : 0))
                        return (isNonZero(item
                                        .hasAction(strings[3])
                                                        ? 1 : 0));
                return false;
            })
                    ? 1
                    : 0))) {
            return false;
        }
        Inventory.getFirst(item -> (item.getName().toLowerCase().contains(
                        strings[1])))
                        .interact(strings[0]);
        return true;
    }

    private static void initStrings() {
        strings = new String[ints[4]];
        strings[ints[0]] = xorDecode("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decryptDigestKey("", "");
        strings[ints[3]] = decryptDes("", "");
    }

    private static String xorDecode(final String message, final String key) {
        String decoded = new String(
                        Base64.getDecoder().decode(message.getBytes(
                                        StandardCharsets.UTF_8)),
                        StandardCharsets.UTF_8);

        StringBuilder decrypted = new StringBuilder();
        int j = ints[0];

        char[] keys = key.toCharArray();

        for (char c : decoded.toCharArray()) {
            decrypted.append((char) (c ^ keys[j % keys.length]));
            ++j;
        }

        return String.valueOf(decrypted);
    }

    private static boolean isLess(int left, int right) {
        return (left < right);
    }

    private static boolean isNonZero(int value) {
        return (value != ints[0]);
    }

    private static boolean isZero(int value) {
        return (value == 0);
    }

    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                            Arrays.copyOf(
                                            MessageDigest.getInstance("")
                                                            .digest(key.getBytes(
                                                                            StandardCharsets.UTF_8)),
                                            ints[5]),
                            "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], keySpec);
            return new String(
                            cipher.doFinal(
                                            Base64.getDecoder()
                                                            .decode(str.getBytes(
                                                                            StandardCharsets.UTF_8))),
                            StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        ints = new int[] { 0, 1, 2, 3, 4, 8 };
    }

    private static String decryptDigestKey(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Encoded strings, decoded once when the class loads
    private static String[] strings;
    private static int[] ints;
    static {
        initInts();
        initStrings();
    }
}
