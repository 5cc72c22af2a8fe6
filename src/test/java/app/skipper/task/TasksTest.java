package app.skipper.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.slayer.Run;

import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TasksTest {
    private static final String WALK_TO_TURAEL = "walk to WorldPoint(x=2930, y=3536, plane=0)";

    private static String lastClick(Run run) {
        return run.client.clicks.get(run.client.clicks.size() - 1);
    }

    /** No task and ready for one, with Turael near: no task acts unless the test sets it up. */
    private static Run readyNearTurael() {
        Run run = new Run();
        run.plugin.setReady(true);
        run.client.npcs.add(new NPC(13433, "Turael", new WorldPoint(2931, 3537, 0)));
        return run;
    }

    @Test
    void theTaskCheckReadsTheStreakAndChecksThroughTheWornItemOrTheGem() {
        Run run = new Run();
        run.client.varbits.put(4069, 7);
        run.ticks(1);
        assertEquals(7, run.plugin.getTaskCount());
        assertEquals(List.of("interact Dragon scimitar null"), run.client.clicks);

        run.client.equipment.clear();
        run.client.inventory.add(new Item(4155, "Enchanted gem", "Check"));
        run.ticks(1);
        assertEquals("interact Enchanted gem ", lastClick(run));
    }

    @Test
    void attackingTurnsOnRunThenWalksToTheTarget() {
        Run run = new Run();
        run.plugin.setCurrentTask(AttackTarget.MINOTAURS);
        run.client.runEnergy = 15;
        run.ticks(1);
        assertEquals(List.of("toggle run"), run.client.clicks);

        run.client.runEnabled = true;
        run.ticks(1);
        assertEquals("walk to " + AttackTarget.MINOTAURS.getArea().getCenter(), lastClick(run));
    }

    @Test
    void attackingAppliesTheSetupWieldsTheStoredWeaponAndAttacks() {
        Run run = new Run();
        run.plugin.setCurrentTask(AttackTarget.MINOTAURS);
        run.client.runEnabled = true;
        WorldPoint center = AttackTarget.MINOTAURS.getArea().getCenter();
        run.client.localPlayer.setWorldLocation(center);
        run.client.npcs.add(new NPC(2481, "Minotaur", center, "Attack"));
        run.set("combatSetup", "1153, 1323");
        run.client.inventory.add(new Item(1153, "Iron full helm", "Wear"));
        run.client.inventory.add(run.client.equipment.get(EquipmentInventorySlot.WEAPON));
        run.client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(1323, "Iron scimitar", "Wield"));
        run.ticks(1);
        assertEquals(List.of("interact Iron full helm Wear/Wield", "interact Dragon scimitar "), run.client.clicks);

        run.client.equipment.put(EquipmentInventorySlot.WEAPON, run.client.inventory.remove(1));
        run.ticks(1);
        assertEquals("interact Minotaur ", lastClick(run));

        run.client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(1323, "Iron scimitar", "Wield"));
        run.ticks(1);
        assertEquals("interact Minotaur ", lastClick(run));
    }

    @Test
    void eatsTheConfiguredFoodAtTheConfiguredHitPointsAndNotAbove() {
        Run run = readyNearTurael();
        run.set("foodID", 385);
        run.set("eatHP", 12);
        run.client.inventory.add(new Item(379, "Lobster", "Eat"));
        run.client.inventory.add(new Item(385, "Shark", "Eat"));
        run.client.hitpoints = 13;
        run.ticks(1);
        assertTrue(run.client.clicks.isEmpty());

        run.client.hitpoints = 12;
        run.ticks(1);
        assertEquals(List.of("interact Shark null"), run.client.clicks);
    }

    @Test
    void sipsStaminaWhenEnabledUnlessBoostedAboveFifteenEnergy() {
        Run run = readyNearTurael();
        run.client.inventory.add(new Item(12625, "Stamina potion(4)", "Drink"));
        run.client.runEnergy = 16;
        run.client.staminaBoosted = true;
        run.ticks(1);
        assertTrue(run.client.clicks.isEmpty());

        run.set("sipStam", true);
        run.ticks(1);
        assertTrue(run.client.clicks.isEmpty());

        run.client.runEnergy = 15;
        run.ticks(1);
        assertEquals(List.of("interact Stamina potion(4) "), run.client.clicks);
    }

    @Test
    void walksToTuraelWithNoTaskWhenHeIsNotNear() {
        Run run = new Run();
        run.plugin.setReady(true);
        run.ticks(1);
        assertEquals(List.of(WALK_TO_TURAEL), run.client.clicks);
        assertEquals("Traversing to Turael", run.plugin.getManager().getCurrentTask());

        run.client.clicks.clear();
        run.client.npcs.add(new NPC(13433, "Turael", new WorldPoint(2931, 3537, 0)));
        run.ticks(1);
        assertTrue(run.client.clicks.isEmpty());
    }

    @Test
    void drinksFromThePoolInsideTheHouseWhenItHelps() {
        Run run = new Run();
        run.plugin.setReady(true);
        run.client.inHouse = true;
        run.client.housePool = true;
        run.ticks(1);
        assertFalse(run.client.clicks.contains("drink from pool"));

        run.client.runEnergy = 40;
        run.ticks(1);
        assertEquals("drink from pool", lastClick(run));
        assertEquals("Restoring from pool", run.plugin.getManager().getCurrentTask());
    }

    @Test
    void fromMessageKnowsBothTargetsInAnyCase() {
        assertEquals(AttackTarget.MINOTAURS, AttackTarget.fromMessage("minotaurs"));
        assertEquals(AttackTarget.LIZARDS, AttackTarget.fromMessage("Lizards"));
        assertEquals(AttackTarget.LIZARDS, AttackTarget.fromMessage("LIZARDS"));
        assertNull(AttackTarget.fromMessage("goblins"));
    }
}
