package app.home.events

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import api.TransactionRecordService
import app.ads.AppAdEvent
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import premium.ProUserState

/**
 * View model of the home screen: the pro badge, the first-run events (add-photo tutorial, then
 * the enhance announcement) and the subscription check on start.
 */
class HomeViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    private val prefs = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /** True while the user is pro. */
    private val proState = MutableStateFlow(false)
    val homeState: StateFlow<Boolean> = proState.asStateFlow()

    /** The pro badge shows to users who are not pro. */
    val proBadgeState: Flow<Boolean> = proState.map { isPro -> !isPro }

    private val events = MutableStateFlow<AppAdEvent>(AppAdEvent.Idle)

    /**
     * Ready once the screen has settled (the tutorial shows on the first one); Announce when the
     * tutorial was seen and the enhance announcement was not.
     */
    val appOpenEvents: StateFlow<AppAdEvent> = events.asStateFlow()

    private val tutorialShown = MutableStateFlow(prefs.getBoolean("HAD_SHOW_HOME_TUTORIAL", false))

    /** Re-reads the pro state each time home comes back to the front. */
    @JvmField
    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            reload()
        }
    }

    fun start() {
        checkSubscriptionStatus()
        reload()
    }

    /** Called once the start-up dialogs are out of the way. */
    fun refreshState() {
        loadTutorialState()
        events.value = if (tutorialShown.value && !prefs.getBoolean("SHOW_ENHANCE_ANNOUNCEMENT", false)) {
            AppAdEvent.Announce
        } else {
            AppAdEvent.Ready
        }
    }

    fun reload() {
        viewModelScope.launch { proState.value = ProUserState.isProUser() }
    }

    /** Clears the pending first-run event, so it is not acted on twice. */
    fun resetSelection() {
        events.value = AppAdEvent.Idle
    }

    fun markTutorialShown() {
        prefs.edit().putBoolean("HAD_SHOW_HOME_TUTORIAL", true).apply()
    }

    fun loadTutorialState() {
        tutorialShown.value = prefs.getBoolean("HAD_SHOW_HOME_TUTORIAL", false)
    }

    /** The add-photo tap from the tutorial spotlight: the tutorial counts as seen. */
    // The add-photo tutorial was dismissed: it is not shown again.
    fun onTutorialDismissed() {
        markTutorialShown()
        loadTutorialState()
    }

    fun onAddPhotoClick() {
        markTutorialShown()
        loadTutorialState()
    }
}
