/*
 * Marks a click-handling method so that code reading annotations at run time can drop quick repeat
 * clicks.
 */
package app.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A click method that ignores a repeated click on the same target within value() milliseconds. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /**
     * With the default of 1000, a second click 400 ms after the first is dropped, while one 1200
     * ms after it goes through.
     */
    long value() default 1000;
}
