package premium

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's DataStore; PRO_USER is written by BaseViewModel.saveSubscriptionDetail from the
 * billing purchases.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "snap_edit")

/**
 * Whether the user has an active purchase, as last stored from billing. False until a purchase
 * has been seen.
 */
object ProUserState : KoinComponent {
    private val PRO_USER = booleanPreferencesKey("PRO_USER")

    private val context: Context by inject()

    val proUserFlow: Flow<Boolean>
        get() = context.dataStore.data.map { it[PRO_USER] ?: false }

    suspend fun isProUser(): Boolean = proUserFlow.first()
}
