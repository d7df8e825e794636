// Stand-in under the R8 name tj.b_2: Koin's owner producer for a component's view model; hands the
// store owner back.
package tj;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<ViewModelStoreOwner> {

    private final ViewModelStoreOwner owner;

    public b_2(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return owner;
    }
}
