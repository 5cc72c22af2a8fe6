// Replacement for the maker's plugin framework, which no registry serves: not the real framework, see README.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    TaskManager manager;

    /** True when the task acted this tick. */
    public abstract boolean run();

    /** Skips the next ticks' cycles. */
    protected void sleep(int ticks) {
        manager.sleep(ticks);
    }
}
