// Pass-through under the R8 name ci.l_2: kotlin.jvm.functions.Function1.
package ci;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
