package app.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(
    name = "Getting New Task"
)
public class GettingNewTask extends Task {
    private static String[] strings;
    private static int[] numbers;
    private final SquireSkipperConfig config;
    private final SquireSkipperPlugin plugin;

    static {
        initNumbers();
        initStrings();
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for(int i = 0; isLess(i, length); i += 1) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex += 1;
        }

        return String.valueOf(builder);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @Inject
    public GettingNewTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    // Constant table used for indices, sizes and cipher parameters.
    private static void initNumbers() {
        numbers = new int[8];
        numbers[0] = 22 & 105 & ~68 & ~-1 & (83 & 76 & ~10 & 49 ^ -1);
        numbers[1] = 1;
        numbers[2] = 2;
        numbers[3] = 6;
        numbers[4] = 3;
        numbers[5] = 4;
        numbers[6] = 5;
        numbers[7] = 8;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static String decryptHashed(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean run() {
        if (isNonZero(this.plugin.endsInNine(this.plugin.getTaskCount()) ? 1 : 0)) {
            this.plugin.forceStop();
        }

        if (isNonZero(this.plugin.isSkipPending() ? 1 : 0)) {
            return numbers[0] != 0;
        }

        if (isNonZero(Dialog.isOpen() ? 1 : 0)
                && (!isZero(Dialog.getText().contains(strings[numbers[0]]) ? 1 : 0)
                || isNonZero(Dialog.getText().contains(strings[numbers[1]]) ? 1 : 0))) {
            this.plugin.setReady(numbers[0] != 0);
            Movement.setDestination(Players.getLocal().getWorldLocation());
            return numbers[1] != 0;
        }

        if (isNonZero(Dialog.isOpen() ? 1 : 0) && isNonZero(Dialog.getText().contains(strings[numbers[2]]) ? 1 : 0)) {
            DialogOption[] options = new DialogOption[numbers[3]];
            options[numbers[0]] = DialogOption.NPC_CONTINUE;
            options[numbers[1]] = DialogOption.NPC_CONTINUE;
            options[numbers[2]] = DialogOption.NPC_CONTINUE;
            options[numbers[4]] = DialogOption.CHAT_OPTION_ONE;
            options[numbers[5]] = DialogOption.PLAYER_CONTINUE;
            options[numbers[6]] = DialogOption.NPC_CONTINUE;
            Dialog.invokeDialog(options);
            return numbers[1] != 0;
        }

        if (isNotNull(this.plugin.getCurrentTask()) && isZero(this.plugin.isReady() ? 1 : 0)) {
            return numbers[0] != 0;
        }

        this.plugin.endsInNine(this.plugin.getTaskCount());
        NPC master = NPCs.getNearest((npc) -> npc.hasAction(strings[numbers[5]]));
        if (isNotNull(master)) {
            master.interact(strings[numbers[4]]);
            return numbers[1] != 0;
        }

        return numbers[0] != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Decodes the obfuscated string table used by run().
    private static void initStrings() {
        strings = new String[numbers[6]];
        strings[numbers[0]] = decryptDes("", "");
        strings[numbers[1]] = decryptHashed("", "");
        strings[numbers[2]] = decryptXor("", "");
        strings[numbers[4]] = decryptHashed("", "");
        strings[numbers[5]] = decryptXor("", "");
    }
}
