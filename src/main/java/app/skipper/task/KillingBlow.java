package app.skipper.task;

import com.google.inject.Inject;
import com.openosrs.client.game.NPCManager;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
    name = "Killing Blow",
    blocking = true
)
public class KillingBlow extends Task {
    private static String[] strings;
    private final SquireSkipperPlugin plugin;
    private final NPCManager npcManager;
    private static int[] numbers;

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Estimates the NPC's current hitpoints from its health bar, or -1 if unknown.
    private int estimateHealth(NPC npc) {
        if (!isNotNull(npc) || isNull(npc.getName())) {
            return numbers[3];
        }
        int healthScale = npc.getHealthScale();
        int healthRatio = npc.getHealthRatio();
        Integer maxHealth = this.npcManager.getHealth(npc.getId());
        if (isNull(maxHealth) || !isNonNegative(healthRatio) || isNonPositive(healthScale)) {
            return numbers[3];
        }
        return (int)((float)(maxHealth * healthRatio) / healthScale + 0.5F);
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    static {
        initNumbers();
        initStrings();
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    public KillingBlow(SquireSkipperPlugin plugin, NPCManager npcManager) {
        this.plugin = plugin;
        this.npcManager = npcManager;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    // Decodes the obfuscated string table used by run().
    private static void initStrings() {
        strings = new String[numbers[1]];
        strings[numbers[0]] = decryptDes("", "");
    }

    // Constant table used for indices, item id and cipher parameters.
    private static void initNumbers() {
        numbers = new int[7];
        numbers[0] = 0;
        numbers[1] = 1;
        numbers[2] = 6696;
        numbers[3] = -1;
        numbers[4] = 4;
        numbers[5] = 8;
        numbers[6] = 2;
    }

    private static boolean isDifferent(Object left, Object right) {
        return left != right;
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public boolean run() {
        if (isNull(Players.getLocal().getInteracting())) {
            return numbers[0] != 0;
        } else if (isDifferent(this.plugin.getCurrentTask(), AttackTarget.LIZARDS)) {
            return numbers[0] != 0;
        } else {
            List<NPC> targets = NPCs.getAll((npc) -> {
                if (isSame(npc.getInteracting(), Players.getLocal())
                        && isNonZero(npc.hasAction(strings[numbers[0]]) ? 1 : 0)
                        && isAtMost(npc.getWorldLocation().distanceTo(Players.getLocal()), numbers[4])) {
                    return numbers[1] != 0;
                }
                return numbers[0] != 0;
            });
            int[] itemIds = new int[numbers[1]];
            itemIds[numbers[0]] = numbers[2];
            Item item = Inventory.getFirst(itemIds);
            if (isZero(targets.isEmpty() ? 1 : 0)) {
                Iterator<NPC> iterator = targets.iterator();

                while(0 != (iterator.hasNext() ? 1 : 0)) {
                    NPC target = iterator.next();
                    int health = this.estimateHealth(target);
                    if (isGreater(health, numbers[3]) && isAtMost(health, numbers[1])) {
                        System.out.println(health);
                        if (isNotNull(item) && isSame(Players.getLocal().getInteracting(), target)) {
                            item.useOn(target);
                            sleep(numbers[4]);
                            return numbers[1] != 0;
                        }
                    }
                }
            }

            return numbers[0] != 0;
        }
    }
}
