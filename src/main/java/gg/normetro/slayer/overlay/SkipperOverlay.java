/*
 * Draws a bottom-left overlay panel of run statistics read from the plugin: time since start, the
 * task manager's current task, the plugin's current task and pending-skip flag when a task is set,
 * the skip count with its hourly rate, and the task count. The row labels come from a static
 * strings table that a static initializer fills after building the constants table, which that
 * filling reads. Each call to render adds the rows again, because OverlayPanel's render clears the
 * panel's children after drawing.
 */
package gg.normetro.slayer.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class SkipperOverlay extends OverlayPanel {
    private final SquireSkipperPlugin plugin;
    /**
     * Captured once at construction, so a manager that the plugin later replaces is not seen here.
     */
    private final TaskManager taskManager;

    /**
     * Reads plugin.getManager() during construction, so the plugin must already hold its manager
     * when the injector builds this overlay.
     */
    @Inject
    private SkipperOverlay(final SquireSkipperPlugin plugin) {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        // Returning null draws nothing and adds no rows for this frame.
        if (plugin.isPaintDisabled()) {
            return null;
        }

        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[0])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[1])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[2])
                .right(strings[3])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[4])
                .right(taskManager.getCurrentTask())
                .build());

        // The task row and pending-skip row appear only while the plugin has a current task, since
        // toString is called on it.
        if (plugin.getCurrentTask() != null) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(strings[5])
                    .right(plugin.getCurrentTask().toString())
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(strings[6])
                    .right(String.valueOf(plugin.isSkipPending()))
                    .build());
        }

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[7])
                .right(String.valueOf(plugin.getSkipCount()))
                .build());

        // For example, 12 skips after 30 minutes shows 24.
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[8])
                .right(String.valueOf(scaleToHourly(plugin.getSkipCount())))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[9])
                .right(String.valueOf(plugin.getTaskCount()))
                .build());

        // Width is 258 + 20 = 278, and height is constants[0], which is 0.
        panelComponent.setPreferredSize(new Dimension(
                constants[10] + constants[11],
               constants[0]
        ));

        // Draws the rows added above; OverlayPanel then clears them so the next frame starts
        // empty.
        return super.render(graphics);
    }

    /**
     * Scales a count to a per-hour rate as value × 3,600,000 ÷ elapsed milliseconds, truncated to
     * int and then widened to long; for example, 12 over 1,800,000 ms gives 24. A zero elapsed
     * time returns 0 instead of dividing.
     */
    public long scaleToHourly(final int value) {
        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        if (!duration.isZero()) {
            return (int) (((((value) * (double) Duration.ofHours(1).toMillis()) / duration.toMillis())));
        }

        return 0;
    }

    /**
     * Index 0–9 entries equal their index, 10 and 11 add up to the panel width, and 12 sizes the
     * strings array.
     */
    private static int[] constants;
    /**
     * Holds ten labels; render reads them by the fixed indexes 0 to 9.
     */
    private static String[] strings;

    static {
        // The constants must exist first, because initStrings sizes its array from constants[12]
        // and the decoders read constants[0], [2] and [8].
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[constants[12]];
        strings[0] = decryptDes("", "");
        strings[1] = decryptWithCipher("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptWithCipher("", "");
        strings[6] = decryptWithCipher("", "");
        strings[7] = decryptWithCipher("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decodeXor("", "");
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 258;
        constants[11] = 20;
        constants[12] = 10;
    }

    // Base64-decodes the input and XORs each char with the repeating key.
    private static String decodeXor(final String input, final String key) {
        final String str = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // j starts at constants[0], which is 0, and the modulo reuses the key from its first char
        // once it runs out.
        for (int i = 0, j = constants[0]; i < str.toCharArray().length; i++, j++) {
            builder.append((char)(str.toCharArray()[i] ^ keyChars[j % keyChars.length]));
        }
        return String.valueOf(builder);
    }

    /**
     * Hashes the key, keeps the first constants[8] (8) bytes of the digest as a DES key, then
     * Base64-decodes the input and decrypts it as UTF-8 text. Any exception is printed, and null
     * is returned, which leaves that label null.
     */
    private static String decryptDes(final String input, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDes, except that it uses the whole digest as the key and takes the
     * algorithm names from its string arguments. It also prints any failure and returns null.
     */
    private static String decryptWithCipher(final String input, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
