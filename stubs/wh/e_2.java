// Stand-in for the Kotlin runtime's coroutine DebugMetadata annotation (R8 name wh.e_2), which the
// decompiled suspend blocks carry: the same members, kept in the class file only. Only the
// runtime's debug stack traces read the real one, so nothing reads this here.
package wh;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface e_2 {
    int v() default 1;

    String f() default "";

    int[] l() default {};

    String[] n() default {};

    String[] s() default {};

    int[] i() default {};

    String m() default "";

    String c() default "";
}
