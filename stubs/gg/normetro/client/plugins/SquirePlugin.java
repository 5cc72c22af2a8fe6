// Replacement for the maker's plugin framework, which no registry serves: not the real framework, see README.
package gg.normetro.client.plugins;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/** A plugin that runs its tasks() through a TaskManager, one cycle a game tick, from startUp() until it stops. */
public abstract class SquirePlugin extends Plugin {
    private final TaskManager manager = new TaskManager();
    @Inject
    private Injector injector;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp() {
        List<Task> created = new ArrayList<>();
        for (Class<?> type : tasks()) {
            created.add((Task) injector.getInstance(type));
        }
        manager.start(created);
        onStart();
    }

    @Override
    public void shutDown() {
        forceStop();
    }

    /** Ends the run: no task runs after it, and onStop() runs once. */
    public void forceStop() {
        if (!manager.isStopped()) {
            manager.stop();
            onStop();
        }
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        manager.run();
    }

    public TaskManager getManager() {
        return manager;
    }

    public boolean isBusy() {
        Player local = Players.getLocal();
        return local.isMoving() || local.isAnimating();
    }

    /** Equips each item of the setup that is in the inventory and not worn. */
    public void applySetup(int... itemIds) {
        for (int id : itemIds) {
            Item item = Inventory.getFirst(id);
            if (item != null && Equipment.getFirst(worn -> worn.getId() == id) == null) {
                item.interact("Wear", "Wield");
            }
        }
    }
}
