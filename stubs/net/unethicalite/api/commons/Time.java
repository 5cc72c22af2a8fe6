// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time {
    /** hh:mm:ss */
    public static String format(Duration duration) {
        long seconds = duration.getSeconds();
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
