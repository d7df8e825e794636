// Pass-through under the R8 name ci.p: kotlin.jvm.functions.Function2.
package ci;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
