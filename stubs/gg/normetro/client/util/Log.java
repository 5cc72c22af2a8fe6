// Replacement for the maker's plugin framework, which no registry serves: not the real framework, see README.
package gg.normetro.client.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log {
    private static final Logger log = LoggerFactory.getLogger(Log.class);

    public static void info(String message) {
        log.info(message);
    }
}
