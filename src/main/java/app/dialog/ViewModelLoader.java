/*
 * Supplies a view model on demand: invoke resolves a BitmapCallHandler through Koin's root scope
 * and the owner's ViewModelStore, so the instance stays with that owner. Koin must already be
 * started, because GlobalContext.get throws otherwise.
 */
package app.dialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelLoader extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelLoader(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BitmapCallHandler.class);
        return GetViewModelKt.resolveViewModel(viewModelClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
