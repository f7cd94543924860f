package ken.android.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as the click handler of the views with these ids. The *Binder classes set the
 * listeners.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ViewClick {
    int[] value() default {};

    int[] array() default {};
}
