package app.home.events

import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import premium.ProUserState

/**
 * A tap on a home use-case card. A card with the pro icon opens the premium plans for users who
 * are not pro; otherwise the card's photoapp:// link opens in this app.
 */
internal class HomeUseCaseClickCoroutine(
    private val item: HomeServiceUseCaseItem,
    private val activity: HomeActivity
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form ServiceItemClickHandler builds: started as a coroutine block in the lifecycle scope. */
    constructor(item: HomeServiceUseCaseItem, activity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(item, activity)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        if (item.isProIcon && !ProUserState.isProUser()) {
            activity.startActivity(PremiumPlanActivity.createIntent("home_use_case", false, activity))
            return
        }
        // A card without a link opens nothing.
        if (item.deepLink.isEmpty()) {
            return
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.deepLink)).setPackage(activity.packageName))
    }
}
