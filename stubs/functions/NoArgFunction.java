// Pass-through under the decompiled name functions.NoArgFunction: kotlin.jvm.functions.Function0.
package functions;

public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
