// Replacement for the maker's plugin framework, which no registry serves: not the real framework, see README.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc {
    String name();

    /** Higher runs first. */
    int priority() default 0;

    /** When the task acts, no task after it runs in that tick. */
    boolean blocking() default false;
}
