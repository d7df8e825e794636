/*
 * Supplies the RemoveBackgroundViewModel for CropImageFragment by resolving it through Koin,
 * passing the host activity rather than the fragment as the owner.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import jvminternal.Reflection;

import app.removebg.viewmodel.RemoveBackgroundViewModel;

import app.support.AppHelpers;

public final class CropImageFragment$ActivityViewModelProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    public CropImageFragment$ActivityViewModelProducer(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(RemoveBackgroundViewModel.class);
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return AppHelpers.resolveKoinDependency(this.$this_viewModel.requireActivity(), null, viewModelClass, null);
    }
}
