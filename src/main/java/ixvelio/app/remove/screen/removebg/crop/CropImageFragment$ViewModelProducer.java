/*
 * Supplies CropViewModel for CropImageFragment by resolving it through Koin, with the given store
 * owner passed as the owner.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import jvminternal.Reflection;

import app.support.AppHelpers;

public final class CropImageFragment$ViewModelProducer extends Lambda implements Function0 {
    public final ViewModelStoreOwner $storeOwner;

    /**
     * CropImageFragment passes itself here as the store owner.
     */
    public CropImageFragment$ViewModelProducer(ViewModelStoreOwner storeOwner) {
        super(0);
        this.$storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CropViewModel.class);
        return AppHelpers.resolveKoinDependency(this.$storeOwner, null, viewModelClass, null);
    }
}
