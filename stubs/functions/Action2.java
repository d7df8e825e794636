// Pass-through under the decompiled name functions.Action2: kotlin.jvm.functions.Function2.
package functions;

public interface Action2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
