// The example start: does the client's part for the plugin (its injector, the game state, events, the overlay's
// drawing) and no more. It is not the client; see README.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.openosrs.client.game.NPCManager;

import gg.normetro.slayer.SquireSkipperPlugin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SkipperExample {
    private static final Logger log = LoggerFactory.getLogger(SkipperExample.class);

    /** The plugin's injector, built as the client builds it: the plugin bound to its class and installed as a module. */
    public static Injector load() {
        SquireSkipperPlugin plugin = new SquireSkipperPlugin();
        return Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(Static.getClient());
            binder.bind(ConfigManager.class).in(Singleton.class);
            binder.bind(OverlayManager.class).in(Singleton.class);
            binder.bind(NPCManager.class).in(Singleton.class);
            binder.bind(SquireSkipperPlugin.class).toInstance(plugin);
            binder.install(plugin);
        });
    }

    /** Hands the event to the subscriber's @Subscribe methods that take it, as the event bus does. */
    public static void post(Object subscriber, Object event) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    log.warn("Uncaught exception in event subscriber {}", method.getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Client client = Static.getClient();
        client.localPlayer.setName("Player");
        client.localPlayer.setWorldLocation(new WorldPoint(2931, 3536, 0));
        client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(4587, "Dragon scimitar", "Wield"));
        client.inventory.add(new Item(379, "Lobster", "Eat"));
        client.inventory.add(new Item(4155, "Enchanted gem", "Check"));
        client.hitpoints = 7;
        client.varbits.put(4069, 7);
        client.npcs.add(new NPC(13433, "Turael", new WorldPoint(2931, 3537, 0), "Talk-to", "Assignment"));

        Injector injector = load();
        SquireSkipperPlugin plugin = injector.getInstance(SquireSkipperPlugin.class);
        plugin.startUp();
        for (int tick = 0; tick < 3; tick++) {
            post(plugin, new GameTick());
        }
        post(plugin, new ChatMessage(ChatMessageType.GAMEMESSAGE,
                "You're assigned to kill minotaurs; only 12 more to go."));
        post(plugin, new GameTick());

        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        List<Object> lines = new ArrayList<>();
        for (OverlayPanel overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
            overlay.render(graphics);
            lines.addAll(overlay.getPanelComponent().getChildren());
        }
        graphics.dispose();
        File png = new File("target/overlay.png");
        ImageIO.write(image, "png", png);
        plugin.shutDown();

        System.out.println("Clicks:");
        client.clicks.forEach(click -> System.out.println("  " + click));
        System.out.println("Overlay lines, drawn to " + png + ":");
        lines.forEach(line -> System.out.println("  " + line));
    }
}
