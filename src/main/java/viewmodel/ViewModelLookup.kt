@file:OptIn(KoinInternalApi::class)

package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The fragment's own Koin view model of the given class.
 */
fun <T : ViewModel> resolveKoinDependency(
    owner: Fragment,
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = resolveViewModel(
    clazz, owner.viewModelStore, null, owner.defaultViewModelCreationExtras, qualifier, owner.getKoinScope(), parameters
)

/**
 * The Koin view model of the given class held by the fragment's activity, shared by its
 * fragments.
 */
fun <T : ViewModel> resolveActivityViewModel(fragment: Fragment, clazz: KClass<T>): T {
    val activity = fragment.requireActivity()
    return resolveViewModel(
        clazz, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null
    )
}
