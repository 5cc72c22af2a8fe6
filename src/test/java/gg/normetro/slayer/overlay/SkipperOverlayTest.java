package gg.normetro.slayer.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.skipper.task.AttackTarget;

import gg.normetro.slayer.Run;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.client.ui.overlay.components.LineComponent;

import org.junit.jupiter.api.Test;

class SkipperOverlayTest {
    private static SkipperOverlay overlay(Run run) {
        return (SkipperOverlay) run.overlays().getOverlays().get(0);
    }

    private static Graphics2D graphics() {
        return new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();
    }

    @Test
    void drawsTheCurrentTaskSlayerTaskSkipsAndStreak() {
        Run run = new Run();
        run.client.varbits.put(4069, 7);
        run.plugin.setCurrentTask(AttackTarget.MINOTAURS);
        run.ticks(1);
        SkipperOverlay overlay = overlay(run);
        overlay.render(graphics());

        List<String> values = overlay.getPanelComponent().getChildren().stream()
                .filter(LineComponent.class::isInstance)
                .map(line -> ((LineComponent) line).getRight())
                .collect(Collectors.toList());
        assertEquals(List.of("", "Attacking", "MINOTAURS", "false", "0", "0", "7"), values.subList(1, values.size()));
        assertTrue(values.get(0).matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    void drawsNothingWhenThePaintIsDisabled() {
        Run run = new Run();
        run.set("disablePaint", true);
        SkipperOverlay overlay = overlay(run);
        assertNull(overlay.render(graphics()));
        assertTrue(overlay.getPanelComponent().getChildren().isEmpty());
    }

    @Test
    void scaleToHourlyScalesByTheTimeSinceStart() throws InterruptedException {
        Run run = new Run();
        Thread.sleep(20);
        long before = Duration.between(run.plugin.getStarted(), Instant.now()).toMillis();
        long hourly = overlay(run).scaleToHourly(5);
        long after = Duration.between(run.plugin.getStarted(), Instant.now()).toMillis();
        long hour = Duration.ofHours(1).toMillis();
        assertTrue(hourly <= 5 * hour / before && hourly >= 5 * hour / (after + 1), String.valueOf(hourly));
    }
}
