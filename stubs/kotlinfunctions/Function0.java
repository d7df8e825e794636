// Stand-in for the Kotlin runtime's Function0 under a decompiled name.
package kotlinfunctions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
