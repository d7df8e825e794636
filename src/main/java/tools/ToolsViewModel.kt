package tools

import android.content.Context
import api.TransactionRecordService
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * View model of home's tools sheet. The sheet only lists services, so it needs nothing beyond
 * the shared base.
 */
class ToolsViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository)
