/*
 * Marks a method so that code reading annotations at run time can hold its call until every named
 * permission is granted.
 */
package app.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A method that runs only once the listed permissions are granted. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {

    /**
     * Each string is one permission to check, and all of them must be granted before the method
     * runs.
     */
    String[] value();
}
