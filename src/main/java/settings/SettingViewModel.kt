package settings

import android.content.Context
import api.TransactionRecordService
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import premium.ProUserState

/**
 * View model of the settings screen: whether the user is pro and the sale on the plans, for the
 * premium banner.
 */
class SettingViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    val isPro: Flow<Boolean> = ProUserState.proUserFlow

    init {
        checkDiscount()
    }
}
