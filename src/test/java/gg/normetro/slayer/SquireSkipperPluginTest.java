package gg.normetro.slayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class SquireSkipperPluginTest {
    @Test
    void startStoresTheWeaponAndShowsTheOverlayAndStopResets() {
        Run run = new Run();
        assertEquals(Run.WEAPON, run.plugin.getWeaponId());
        assertNotNull(run.plugin.getStarted());
        assertEquals(1, run.overlays().getOverlays().size());

        run.plugin.setSkipCount(3);
        run.plugin.setSkipPending(true);
        run.plugin.shutDown();
        assertEquals(0, run.plugin.getSkipCount());
        assertFalse(run.plugin.isSkipPending());
        assertTrue(run.overlays().getOverlays().isEmpty());
    }

    @Test
    void higherPriorityRunsFirstAndABlockingTaskEndsTheTick() {
        Run run = new Run();
        run.client.inventory.add(new Item(379, "Lobster", "Eat"));
        run.client.hitpoints = 5;

        // No task and not ready: the task check outranks eating, which comes first in the list, and blocks it
        run.ticks(1);
        assertEquals(List.of("interact Dragon scimitar null"), run.client.clicks);
        assertEquals("Checking for Task", run.plugin.getManager().getCurrentTask());

        // Ready: eating blocks the walk to Turael that would come after it
        run.plugin.setReady(true);
        run.ticks(1);
        assertEquals("interact Lobster null", run.client.clicks.get(1));
        assertEquals(2, run.client.clicks.size());
        assertEquals("Eating", run.plugin.getManager().getCurrentTask());
    }

    @Test
    void aStreakEndingInNineStopsThePlugin() {
        Run run = new Run();
        run.plugin.setReady(true);
        run.client.varbits.put(4069, 19);
        run.ticks(2);
        // Without the stop, the walk to Turael would follow
        assertTrue(run.client.clicks.isEmpty());
        assertTrue(run.overlays().getOverlays().isEmpty());
    }

    @Test
    void isEvenMeansTheLastDigitIsNine() {
        Run run = new Run();
        assertTrue(run.plugin.endsInNine(9));
        assertTrue(run.plugin.endsInNine(1239));
        assertFalse(run.plugin.endsInNine(393));
        assertFalse(run.plugin.endsInNine(0));
    }
}
