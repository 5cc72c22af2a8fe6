// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

import org.pf4j.ExtensionPoint;

/** Installed as a module in the plugin's injector, so that its @Provides methods serve. */
public abstract class Plugin implements Module, ExtensionPoint {
    @Override
    public void configure(Binder binder) {
    }

    public void startUp() throws Exception {
    }

    public void shutDown() throws Exception {
    }
}
