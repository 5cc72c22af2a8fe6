package gg.normetro.slayer;

import app.skipper.task.AttackTarget;
import app.skipper.task.AttackTask;
import app.skipper.task.EquipmentCheckTask;
import app.skipper.task.DrinkAntiPoisonTask;
import app.skipper.task.DrinkStaminaTask;
import app.skipper.task.EatFoodTask;
import app.skipper.task.GettingNewTask;
import app.skipper.task.KillingBlow;
import app.skipper.task.RestoringFromPool;
import app.skipper.task.TraversingToTurael;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.slayer.overlay.SkipperOverlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Equipment;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
        name = "Warden Turael Skipper",
        tags = {"slayer", "task", "hunting"},
        enabledByDefault = false
)
@SquireUtil
@Extension
public class SquireSkipperPlugin extends SquirePlugin {
    private static final Logger log;
    private static final Pattern messagePattern;
    // Encoded string constants, decoded once at class load
    private static String[] strings;

    static {
        loadStrings();
        log = LoggerFactory.getLogger(SquireSkipperPlugin.class);
        messagePattern = strings[5] == null ? null : Pattern.compile(strings[5]);
    }

    @Inject
    private SquireSkipperConfig config;
    private boolean active, paused;
    private boolean ready;
    private Instant startedAt;
    private int skipCount;
    private AttackTarget currentTask;
    private int weaponId;
    private boolean skipPending;
    private int skipsLeft;
    @Inject
    private SkipperOverlay overlay;
    @Inject
    private OverlayManager overlayManager;
    private int taskCount;
    private boolean weaponSwapped;

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @Override
    protected void onStart() {
        System.out.println(strings[4]);
        this.currentTask = null;
        this.startedAt = Instant.now();
        this.active = false;
        this.overlayManager.add(this.overlay);
        this.setSkipCount(0);
        this.setSkipPending(false);
        this.setPaused(false);
        this.setWeaponId(Equipment.fromSlot(EquipmentInventorySlot.WEAPON).getId());
        System.out.println("" + this.endsInNine(393));
    }

    @Override
    protected void onStop() {
        this.setSkipCount(0);
        this.setSkipPending(false);
        this.overlayManager.remove(this.overlay);
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (isNotSame(event.getType(), ChatMessageType.SPAM) && isNotSame(event.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }
        String message = Text.removeTags(event.getMessage());
        if (isNonZero(message.contains(strings[1])?1:0)) {
            this.setCurrentTask(null);
            this.setReady(true);
            this.setSkipsLeft(0);
        }
        if (isNonZero(message.contains(strings[0]) ? 1 : 0)) {
            this.setReady(true);
            this.setCurrentTask(null);
            this.setSkipsLeft(0);
            this.skipCount += 1;
        }
        Matcher matcher = messagePattern.matcher(message);
        if (isNonZero(matcher.find()?1:0)) {
            AttackTarget task = AttackTarget.fromMessage(matcher.group(strings[2]));
            if (isNull(task)) {
                this.setActive(true);
                this.setReady(true);
                this.setCurrentTask(null);
                this.setSkipsLeft(0);
                return;
            }
            this.setActive(false);
            this.setSkipsLeft(Integer.parseInt(matcher.group(strings[3])));
            this.setCurrentTask(task);
        }
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{EatFoodTask.class,
                EquipmentCheckTask.class, 
                GettingNewTask.class, 
                AttackTask.class, 
                DrinkAntiPoisonTask.class, 
                KillingBlow.class, 
                DrinkStaminaTask.class,
                TraversingToTurael.class, 
                RestoringFromPool.class
        };
    }

    @Provides
    SquireSkipperConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireSkipperConfig.class);
    }

    public static String stripEnds(String str) {
        return stripChars(str, 1);
    }

    // True when the last decimal digit is 9
    public boolean endsInNine(int i) {
        return isEqual(i % 10, 9);
    }

    public static String stripChars(String str, int n) {
        return str.substring(0, str.length()-n);
    }

    private static void loadStrings() {
        strings = new String[6];
        strings[0] = decodeXor("", "");
        strings[1] = decodeDes("", "");
        strings[2] = decodeDes("", "");
        strings[3] = decodeDes("", "");
        strings[4] = decodeCipher("", "");
        strings[5] = decodeDes("", "");
    }

    // Base64 text XORed with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        for (int i = 0; isLess(i, chars.length); ++i) {
            result.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // DES with the first 8 bytes of the key's digest
    private static String decodeDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Block cipher keyed with the full digest of the key
    private static String decodeCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getSkipCount() {
        return this.skipCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public Instant getStarted() {
        return this.startedAt;
    }

    public void setSkipsLeft(int skipsLeft) {
        this.skipsLeft = skipsLeft;
    }

    public int getWeaponId() {
        return this.weaponId;
    }

    public void setWeaponId(int weaponId) {
        this.weaponId = weaponId;
    }

    public int getSkipsLeft() {
        return this.skipsLeft;
    }

    public int getTaskCount() {
        return this.taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public AttackTarget getCurrentTask() {
        return this.currentTask;
    }

    public void setCurrentTask(AttackTarget currentTask) {
        this.currentTask = currentTask;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setSkipPending(boolean skipPending) {
        this.skipPending = skipPending;
    }

    public boolean isSkipPending() {
        return this.skipPending;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public SquireSkipperConfig getConfig() {
        return this.config;
    }

    public void setWeaponSwapped(boolean weaponSwapped) {
        this.weaponSwapped = weaponSwapped;
    }

    // The combat gear's item ids, as the config lists them
    public int[] getCombatSetup() {
        return Arrays.stream(this.config.combatSetup().split(","))
                .map(String::trim)
                .filter(id -> !id.isEmpty())
                .mapToInt(Integer::parseInt)
                .toArray();
    }

    public boolean isPaintDisabled() {
        return this.config.disablePaint();
    }
}
