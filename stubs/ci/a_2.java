// Pass-through under the R8 name ci.a_2: kotlin.jvm.functions.Function0.
package ci;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
