// Stand-in under the decompiled name coroutine.DebugInfo for the Kotlin runtime's DebugMetadata
// annotation on a suspend block (class, file, lines, method); nothing reads it here.
package coroutine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.annotation.ElementType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugInfo {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
