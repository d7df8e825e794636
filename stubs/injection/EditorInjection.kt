// Stand-in under the name injection.resolveViewModel for Koin's view model lookup: hands on to
// org.koin.androidx.viewmodel.resolveViewModel with the activity's store, extras and Koin scope.
package injection

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
fun <T : ViewModel> resolveViewModel(
    owner: ComponentActivity,
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: ParametersDefinition?,
): T = org.koin.androidx.viewmodel.resolveViewModel(
    clazz,
    owner.viewModelStore,
    null,
    owner.defaultViewModelCreationExtras,
    qualifier,
    owner.getKoinScope(),
    parameters,
)
