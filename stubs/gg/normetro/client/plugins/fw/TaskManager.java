// Replacement for the maker's plugin framework, which no registry serves: not the real framework, see README.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Runs the plugin's tasks once a tick, higher priority first and in list order within one priority. */
public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;
    private int sleepTicks;
    private boolean stopped = true;

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }

    public void start(List<Task> newTasks) {
        tasks.clear();
        tasks.addAll(newTasks);
        tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
        tasks.forEach(task -> task.manager = this);
        currentTask = null;
        sleepTicks = 0;
        stopped = false;
    }

    /** No task runs after this, until the next start. */
    public void stop() {
        stopped = true;
    }

    /** One tick's cycle: each task in turn; one that acts is the current task, and a blocking one ends the cycle. */
    public void run() {
        if (sleepTicks > 0) {
            sleepTicks--;
            return;
        }
        for (Task task : tasks) {
            if (stopped) {
                return;
            }
            if (task.run()) {
                currentTask = desc(task).name();
                if (desc(task).blocking()) {
                    return;
                }
            }
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    void sleep(int ticks) {
        sleepTicks = ticks;
    }

    /** The name of the task that acted last. */
    public String getCurrentTask() {
        return currentTask;
    }
}
