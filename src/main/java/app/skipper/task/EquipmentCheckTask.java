package app.skipper.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(
                name = "Checking for Task",
                priority = Integer.MAX_VALUE,
                blocking = true)
public class EquipmentCheckTask extends Task {
        private final SquireSkipperPlugin plugin;
        private static final Logger log = LoggerFactory.getLogger(EquipmentCheckTask.class);

        @Override
        public boolean run() {
                AttackTarget attackTarget = plugin.getCurrentTask();
                plugin.setTaskCount(Static.getClient().getVarbitValue(4069));
                // Only act when there is no current task and the plugin is not ready yet
                if ((!isNull(attackTarget))
                                || (isNonZero(plugin.isReady() ? 1 : 0)))
                        return false;
                Item amulet = Equipment
                                .getFirst(item -> item.getName().toLowerCase()
                                                .contains(strings[2]));
                if (!isNotNull(amulet)) {
                        Item ring = Inventory.getFirst(4155);
                        if (isNotNull(ring)) {
                                ring.interact(strings[1]);
                                return true;
                        }
                        return false;
                }
                amulet.interact(strings[0]);
                return true;
        }

        private static String decryptDes(String str, String key) {
                try {
                        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                                        MessageDigest.getInstance("").digest(
                                                        key.getBytes(
                                                                        StandardCharsets.UTF_8)),
                                        ints[6]), "DES");
                        Cipher cipher = Cipher.getInstance("DES");
                        cipher.init(ints[4], keySpec);
                        return new String(cipher.doFinal(Base64.getDecoder().decode(
                                        str.getBytes(StandardCharsets.UTF_8))),
                                        StandardCharsets.UTF_8);
                } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                }
        }

        private static void initStrings() {
                strings = new String[ints[5]];
                strings[ints[1]] = decryptDes("", "");
                strings[ints[2]] = xorDecode("", "");
                strings[ints[4]] = xorDecode("", "");
        }

        private static String xorDecode(final String message, final String key) {
                String decoded = new String(Base64.getDecoder().decode(message.getBytes(
                                StandardCharsets.UTF_8)),
                                StandardCharsets.UTF_8);

                StringBuilder decrypted = new StringBuilder();
                int j = ints[1];

                char[] keys = key.toCharArray();

                for (char c : decoded.toCharArray()) {
                        decrypted.append((char) (c ^ keys[j % keys.length]));
                        ++j;
                }

                return String.valueOf(decrypted);
        }

        private static boolean isNull(Object value) {
                return (value == null);
        }

        private static boolean isNonZero(int value) {
                return (value != ints[1]);
        }

        private static boolean isLess(int left, int right) {
                return (left < right);
        }

        private static boolean isNotNull(Object value) {
                return (value != null);
        }

        private static void initInts() {
                ints = new int[] { 4069, 0, 1, 4155, 2, 3, 8 };
        }

        @Inject
        public EquipmentCheckTask(SquireSkipperPlugin plugin) {
                this.plugin = plugin;
        }

        // Encoded strings, decoded once when the class loads
        private static String[] strings;
        private static int[] ints;

        static {
                initInts();
                initStrings();
        }
}
