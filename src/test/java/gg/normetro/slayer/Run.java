package gg.normetro.slayer;

import com.google.inject.Injector;

import example.SkipperExample;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/** The plugin joined as the example start joins it, on a new game state: a weapon worn, near Turael's spot. */
public class Run {
    public static final int WEAPON = 4587;
    public final Client client = new Client();
    public final Injector injector;
    public final SquireSkipperPlugin plugin;

    public Run() {
        Static.setClient(client);
        client.localPlayer.setWorldLocation(new WorldPoint(2925, 3536, 0));
        client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(WEAPON, "Dragon scimitar", "Wield"));
        injector = SkipperExample.load();
        plugin = injector.getInstance(SquireSkipperPlugin.class);
        plugin.startUp();
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) {
            SkipperExample.post(plugin, new GameTick());
        }
    }

    public void set(String key, Object value) {
        injector.getInstance(ConfigManager.class).setConfiguration("squireskipper", key, value);
    }

    public OverlayManager overlays() {
        return injector.getInstance(OverlayManager.class);
    }
}
