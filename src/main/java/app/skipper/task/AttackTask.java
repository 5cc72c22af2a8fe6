package app.skipper.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {
    private final SquireSkipperPlugin plugin;
    private final SquireSkipperConfig config;

    @Inject
    public AttackTask(SquireSkipperPlugin plugin,SquireSkipperConfig config){
        this.plugin = plugin;
        this.config = config;
    }

    public boolean isLocalPlayerInside(AttackTarget target){
        return target.getArea().contains(Players.getLocal());
    }

    @Override
    public boolean run() {
        if (Players.getLocal().getInteracting() != null) {
            return false;
        }

        if (plugin.getCurrentTask() == AttackTarget.MINOTAURS) {

            if (Dialog.isOpen() && Dialog.getName().contains(strings[0]) && Dialog.canContinue()) {
                System.out.println(strings[1]);
                Dialog.continueSpace();
                return true;
            } else if (Dialog.hasOption(option -> option.contains(strings[19]))) {
                Dialog.chooseOption(option -> option.contains(strings[18]));
                return true;
            } else if (Dialog.hasOption(option -> option.contains(strings[17]))) {
                Dialog.chooseOption(option -> option.contains(strings[16]));
                return true;
            } else if (Dialog.hasOption(option -> option.contains(strings[15]))) {
                Dialog.chooseOption(option -> option.contains(strings[14]));
                return true;
            }


        }

        if (Inventory.contains(strings[2])) {
            Inventory.getFirst(strings[3]).interact(strings[4]);

            return true;
        }
        if (plugin.isBusy()) {
            return false;
        }

        if (!Movement.shouldWalk()) {
            return false;
        }

        AttackTarget target = plugin.getCurrentTask();
        if (target == null) {
            return false;
        }

        if (Movement.getRunEnergy() >= ints[5] && !Movement.isRunEnabled()) {
            Movement.toggleRun();
            return true;
        }


        if (!target.isPrepared()) {

            target.getPreparationItemIds().forEach(p -> {
                if (Inventory.contains(p)) {
                    Item item = Inventory.getFirst(p);
                    if (item.hasAction(strings[10]) || item.hasAction(strings[11])) {
                        item.interact(strings[12], strings[13]);
                    }
                }
            });
            return true;
        }

        NPC npc = Combat.getAttackableNPC(n -> n.getName().toLowerCase().contains(target.getNpcName().toLowerCase()) && !n.isDead());

        if (npc == null && isLocalPlayerInside(target)) {
            Log.info(strings[5]);
            return false;
        }

        if (npc == null && !isLocalPlayerInside(target)) {
            Log.info(strings[6]);
            if (Movement.shouldWalk()) {
                Movement.walkTo(target.getArea().getCenter());
            }
            return true;
        }

        if (Players.getLocal().getWorldLocation().distanceTo(target.getArea().getCenter()) < ints[8] && (npc == null || Reachable.isInteractable(npc))) {

            plugin.applySetup(plugin.getCombatSetup());

            Item weaponItem = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);

            if (weaponItem != null && weaponItem.getId() != plugin.getWeaponId() && Inventory.contains(plugin.getWeaponId())) {
                System.out.println("" + plugin.getWeaponId());

                Inventory.getFirst(plugin.getWeaponId()).interact(strings[8]);
                plugin.setWeaponSwapped(false);
                return true;
            }
            if (npc == null) {
                return false;
            }

            npc.interact(strings[9]);
            return true;
        } else {
            Log.info(strings[7]);
            if (Movement.shouldWalk()) {
                Movement.walkTo(target.getArea().getCenter());
            }
            return true;
        }
    }

    private static String decryptWithDigestKey(String str, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static String decryptDes(String str, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), ints[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChar = key.toCharArray();
        int j = 0;

        for (char currentChar : str.toCharArray()) {
            result.append((char) (currentChar ^ keyChar[j % keyChar.length]));
            j++;
        }
        return String.valueOf(result);

    }

    // Text table decoded once at class load; slots are addressed through ints.
    private static String[] strings;
    private static int[] ints;

    private static void initStrings() {
        strings = new String[ints[21]];
        strings[  ints[0] ] = decryptDes(  "", "");
        strings[  ints[1] ] = decodeXor(  "", "");
        strings[  ints[2] ] = decryptWithDigestKey(  "", "");
        strings[  ints[3] ] = decodeXor( "","");
        strings[  ints[4] ] = decryptWithDigestKey( "","");
        strings[  ints[6] ] = decryptWithDigestKey(  "", "");
        strings[  ints[7] ] = decryptDes(  "", "");
        strings[ints[9]] = decodeXor("", "");
        strings[ints[10]] = decodeXor("", "");
        strings[ints[11]] = decodeXor("", "");
        strings[ints[12]] = decryptWithDigestKey("", "");
        strings[ints[13]] = decryptWithDigestKey("", "");
        strings[ints[14]] = decryptWithDigestKey("", "");
        strings[ints[15]] = decryptDes("", "");
        strings[ints[16]] = decryptDes("", "");
        strings[ints[5]] = decodeXor("", "");
        strings[ints[17]] = decryptDes("", "");
        strings[ints[18]] = decodeXor("", "");
        strings[ints[19]] = decryptWithDigestKey("", "");
        strings[ints[20]] = decodeXor("", "");
    }
    static {
        initInts();
        initStrings();
    }

    private static void initInts() {
        ints = new int[22];
        ints[0] = ((0x3b ^ 0x70 ^ (0x0d ^ 0x19) ^ -"   ".length()) & (0xb6 ^ 0xa7));
        ints[1] = "   ".length() - "  ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 4;
        ints[5] = 15;
        ints[6] = 5;
        ints[7] = 6;
        ints[8] = 25;
        ints[9] = 7;
        ints[10] = 8;
        ints[11] = 9;
        ints[12] = 10;
        ints[13] = 11;
        ints[14] = 12;
        ints[15] = 13;
        ints[16] = 14;
        ints[17] = 16;
        ints[18] = 17;
        ints[19] = 18;
        ints[20] = 19;
        ints[21] = 20;
    }
}
