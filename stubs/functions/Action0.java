// Pass-through under the decompiled name functions.Action0: kotlin.jvm.functions.Function0.
package functions;

public interface Action0<R> extends kotlin.jvm.functions.Function0<R> {
}
