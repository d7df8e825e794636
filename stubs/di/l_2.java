// Pass-through under the R8 name di.l_2: kotlin.jvm.internal.Lambda.
package di;

public abstract class l_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public l_2(int arity) {
        super(arity);
    }
}
