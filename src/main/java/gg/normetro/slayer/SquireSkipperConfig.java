package gg.normetro.slayer;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireskipper")
public interface SquireSkipperConfig extends Config {
    @ConfigItem(keyName = "foodID", name = "Food", description = "Item id of the food to eat")
    default int foodID() {
        return 379;
    }

    @ConfigItem(keyName = "eatHP", name = "Eat at", description = "Eat at or below these hit points")
    default int eatHP() {
        return 10;
    }

    @ConfigItem(keyName = "sipStam", name = "Sip stamina", description = "Drink stamina potions when run energy is low")
    default boolean sipStam() {
        return false;
    }

    @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Draw no overlay")
    default boolean disablePaint() {
        return false;
    }

    @ConfigItem(keyName = "combatSetup", name = "Combat gear", description = "Item ids of the gear to wear in combat, separated by commas")
    default String combatSetup() {
        return "";
    }
}
