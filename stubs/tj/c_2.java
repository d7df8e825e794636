// Stand-in under the R8 name tj.c_2: Koin's owner producer for a view model of the root scope; hands the
// store owner back.
package tj;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<ViewModelStoreOwner> {

    private final ViewModelStoreOwner owner;

    public c_2(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return owner;
    }
}
