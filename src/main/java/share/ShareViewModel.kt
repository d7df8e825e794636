package share

import android.content.Context
import android.net.Uri
import api.TransactionRecordService
import app.base.BaseViewModel
import app.remoteconfig.BitmapHandler
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * View model of the share-into-the-app screen: each open* prepares the shared image for that
 * service (the same preparation as a pick), after which the screen opens the service.
 */
class ShareViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    fun openEditor(uri: Uri) = handleImageForEditor(uri)

    fun openSkyWizard(uri: Uri) = handleImageForSkyWizard(uri)

    fun openRestyle(uri: Uri) = handleImageForRestyle(uri)

    fun openPassportMaker(uri: Uri) = handleImageForProfilePhoto(uri)

    fun openRemoveObject(uri: Uri) = handleImageForRemoveObject(uri)

    fun openEnhanceImage(uri: Uri) = handleImageForEnhance(uri)

    fun openRemoveBackground(uri: Uri) = handleImageForRemoveBackground(uri)

    fun openAnime(uri: Uri) = handleImageForAnime(uri)

    fun openRestoration(uri: Uri) = handleImageForRestoration(uri)
}
