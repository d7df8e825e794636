// Pass-through under the decompiled name kotlinfunctions.Function0: kotlin.jvm.functions.Function0.
package kotlinfunctions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
