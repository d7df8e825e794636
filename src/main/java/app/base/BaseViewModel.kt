/*
 * Base view model for the editing screens. It turns a picked image into a size-limited working
 * file for each tool, maps backend error codes to UI errors, copies finished images into the
 * shared Pictures collection and keeps the stored subscription state in step with billing. Picking
 * follows one pattern: a handleImageFor call launches on viewModelScope, emits
 * ProcessingPickImage, chooses a maximum edge (mostly from remote config, often split by pro
 * state), has bitmapHandler write the scaled file, and then emits a tool-specific done event or
 * ProcessPickFailed. Subscription data runs from checkSubscriptionStatus through
 * onPurchasesUpdated into saveSubscriptionDetail, which stores the flags, link and expiry time and
 * schedules another check for the expiry moment.
 */
package app.base

import analytics.Analytics
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.y_2
import billing.Product
import com.android.billingclient.api.Purchase
import event.FlowEvent
import ext.orFalse
import java.io.File
import java.util.Calendar
import java.util.Date
import jm.a_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.Period
import prefs.prefsContext
import prefs.putBoolean
import prefs.putString
import app.ui.IsProUserLambda
import premium.ProUserState
import service.TransactionRecordService
import androidx.datastore.preferences.core.booleanPreferencesKey
import ixvelio.app.remove.data.EditorConfig
import ixvelio.app.remove.data.RestyleConfig
import ixvelio.app.remove.repository.SubscriptionRepository
import state.ErrorAction
import state.ErrorType
import app.state.LoadingState
import app.state.UiState
import app.state.UiEvent
import app.model.SavedImage
import premium.dataStore
import util.BitmapHandler
import app.remoteconfig.RemoteConfigRepository

open class BaseViewModel(
    val context: Context,
    val call: TransactionRecordService,
    open val bitmapHandler: BitmapHandler,
    open val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * Pick progress stream. ProcessingPickImage comes when a handler starts, followed by one
     * outcome event: the tool's done event, ProcessPickFailed or, from handlePickImageCancelled,
     * ProcessPickCancelled.
     */
    private val pickEvents = MutableSharedFlow<FlowEvent>()
    val pickEventFlow = pickEvents.asSharedFlow()

    private val imageState = MutableStateFlow<LoadingState>(LoadingState.Dismissed.INSTANCE)
    val imageStateFlow = imageState.asStateFlow()

    /**
     * Carries the UiState.Error values built by both emitError overloads.
     */
    private val processEvents = MutableSharedFlow<UiState>()
    val processEventFlow = processEvents.asSharedFlow()

    // Events for the screen's onUiEvent; like pickEvents, dropped while nothing collects.
    private val screenEvents = MutableSharedFlow<UiEvent>()
    val uiEventFlow = screenEvents.asSharedFlow()

    // The backend calls under the name the screens' view models use.
    val callHelper: TransactionRecordService get() = call

    /**
     * Discount percentage from subscriptionRepository. It stays 0 until checkDiscount has
     * finished, and it is writable from outside the class.
     */
    val discountPercent = MutableStateFlow(0)

    /**
     * The repository call runs inside withContext(r0_2.b), and the result is published back in
     * viewModelScope's context. A repeated call simply overwrites the value.
     */
    fun checkDiscount() {
        viewModelScope.launch {
            val discount = withContext(r0_2.b) {
                subscriptionRepository.getDiscountPercent()
            }
            discountPercent.update { discount }
        }
    }

    /**
     * Starts a collector that lives as long as viewModelScope. Each time either the purchases flow
     * or the plans flow emits, combine rebuilds the list of purchases still in the PURCHASED
     * state. checkDiscount runs at once, because launch does not wait for the collection.
     */
    fun checkSubscriptionStatus() {
        viewModelScope.launch {

            subscriptionRepository.purchasesFlow.combine(subscriptionRepository.plansFlow) { activePurchases, subscriptionDetails ->
               activePurchases.filter { purchase ->
                    // Skip pending purchases
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                }.map { activeSubscription ->
                    Pair<Purchase, Product?>(
                        activeSubscription,
                        subscriptionDetails.firstOrNull {
                            // Each purchase is paired with the plan whose productId matches the
                            // purchase's first product, or with null when no plan matches. A
                            // purchase without products compares against null.
                            it.productId() == activeSubscription.products.firstOrNull()
                        }
                    )
                }
            }.collect {
                // Runs on every combined emission, so the stored subscription fields are rewritten
                // each time either flow changes.
                onPurchasesUpdated(it)
            }
        }

        checkDiscount()
    }

    /**
     * Example: 1500 gives SERVER_OUTAGE, 1600 gives NETWORK, and any other code, such as 404,
     * gives API. The error carries no message and keeps the given retry action.
     */
    suspend fun emitError(responseCode: Int, action: ErrorAction) {
        val errorType = when (responseCode) {
            1500 -> ErrorType.SERVER_OUTAGE
            1600 -> ErrorType.NETWORK
            else -> ErrorType.API
        }
        processEvents.emit(
            UiState.Error(
                errorType,
                null,
                action
            )
        )
    }

    /**
     * Same mapping as above for screens whose retry is a UiEvent: the error goes to the screen's
     * error dialog and the event on to its onUiEvent.
     */
    suspend fun emitError(code: Int, event: UiEvent) {
        val errorType = when (code) {
            1500 -> ErrorType.SERVER_OUTAGE
            1600 -> ErrorType.NETWORK
            else -> ErrorType.API
        }
        // as? gives null when the event is not also an ErrorAction, and the dialog then has no
        // retry action. The error is emitted before the event, and with no buffer each emit waits
        // until the current collectors have received it.
        processEvents.emit(UiState.Error(errorType, null, event as? ErrorAction))
        screenEvents.emit(event)
    }

    /**
     * Copies the image at path into the shared Pictures collection. Null when there is no path or
     * the copy fails.
     */
    suspend fun saveImageToGallery(path: String?): SavedImage? = withContext(r0_2.b) {
        // A null path or a path to a missing file returns null before MediaStore is touched.
        val file = path?.let { File(it) }
        if (file == null || !file.exists()) return@withContext null
        // Only a png extension, in any letter case, keeps the PNG name and type. Every other file
        // gets a .jpg name and image/jpeg type, and its bytes are copied as they are, not
        // re-encoded.
        val isPng = file.extension.equals("png", ignoreCase = true)
        val values = ContentValues().apply {
            // The name comes from the current millisecond, in the form IMG_<millis>.jpg.
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.${if (isPng) "png" else "jpg"}")
            put(MediaStore.Images.Media.MIME_TYPE, if (isPng) "image/png" else "image/jpeg")
            // RELATIVE_PATH exists from API 29 (Q). Below that the column is left out, and the
            // location is left to MediaStore's default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        try {
            // A null insert result ends with null and nothing written.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@withContext null
            val out = resolver.openOutputStream(uri)
            // Deletes the row just inserted, so no empty entry is left in the gallery.
            if (out == null) {
                resolver.delete(uri, null, null)
                return@withContext null
            }
            // use closes both streams even when copyTo throws; that exception then reaches the
            // catch below.
            out.use { stream -> file.inputStream().use { it.copyTo(stream) } }
            SavedImage(uri)
        } catch (e: Exception) {
            // Any exception from insert, openOutputStream or the copy ends here and becomes a null
            // result.
            a_2.a.e(e, "Unable to save image $path")
            null
        }
    }

    /**
     * The done event is emitted whether initProcessBitmapFile returns true or false. A false
     * result is only logged, and only an exception leads to ProcessPickFailed.
     */
    fun handleImageForAnime(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {
                val rmConfig = RemoteConfigRepository.getFetchConfig()
                val msg = "Processing gallery bitmap with presets $rmConfig started"
                val log = a_2.a
                log.j("LogService")
                log.a(msg)

                val animeConfig = RemoteConfigRepository.getAnimeTransformConfig()
                // Example: an animeMaxSize of 0 or below falls back to 1280, while 1600 is used as
                // it is.
                val animeMaxSize = animeConfig.animeMaxSize.toInt().takeIf { it > 0 }
                    ?: 1280

                val output = bitmapHandler.outputFile()
                val success = bitmapHandler.initProcessBitmapFile(
                    uri = uri,
                    maxWidthHeight = animeMaxSize,
                    finalOutput = output
                )

                if (!success) {
                    log.g(Throwable("Cannot init process bitmap for Anime with uri: ${uri.path}"))
                }

                pickEvents.emit(FlowEvent.ProcessPickAnimeDone)
            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * The editor size comes from the EditorConfig loaded under the given key, or from
     * EditorConfig.Default when loading gives null. The boolean from initProcessBitmap is not read
     * here.
     */
    fun handleImageForEditor(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {
                val config = RemoteConfigRepository.loadConfig(
                    clazz = EditorConfig::class.java,
                    configKey = y_2.f().d("LOCAL_EDITOR")
                ) ?: EditorConfig.Default
                val maxWidthHeight = config.maxBitmapDimension
                val output = bitmapHandler.outputFile()

                bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = maxWidthHeight,
                    finalOutput = output
                )

                pickEvents.emit(FlowEvent.ProcessPickEditor)
            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForEnhance(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {
                // Both limits depend on pro state. A null upload size falls back to 1200 and a
                // null maximum falls back to 3000. The pro check runs separately for each limit.
                val uploadImageDimension =
                    if (runBlocking { ProUserState.isProUser() }) RemoteConfigRepository.getEnhanceImageConfig().premiumUploadImageSize
                            ?: 1200
                    else RemoteConfigRepository.getEnhanceImageConfig().standardUploadImageSize
                        ?: 1200
                val maxSupportedImageSize =
                    if (runBlocking { ProUserState.isProUser() }) RemoteConfigRepository.getEnhanceImageConfig().premiumMaxSupportedImageSize
                            ?: 3000
                    else RemoteConfigRepository.getEnhanceImageConfig().standardMaxSupportedImageSize
                        ?: 3000

                // get the source image size
                val size = bitmapHandler.imageSize(uri = uri) ?: return@launch pickEvents.emit(FlowEvent.ProcessPickFailed)
                // When imageSize returns null, the statement above has already emitted
                // ProcessPickFailed and ended the launch. Here the longest side of the source is
                // used.
                val serverSideInitSize = maxOf(size.first, size.second)
                // With a maximum of 3000 and an upload size of 1200: a 4000x3000 source gives
                // 3000, a 2000x1500 source gives min(2000, 1200) = 1200, and an 800x600 source
                // stays at 800.
                val serverSideRawImageSize = if (serverSideInitSize > maxSupportedImageSize) {
                    maxSupportedImageSize
                } else {
                    minOf(serverSideInitSize, uploadImageDimension)
                }
                val finalOutput = bitmapHandler.outputFile()
                val success = bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = serverSideRawImageSize,
                    finalOutput = finalOutput
                )
                if (!success) {
                    a_2.a.g(Throwable("Cannot init process bitmap for enhance with uri: ${uri.path}"))
                }
                pickEvents.emit(FlowEvent.ProcessPickEnhanceDone)
            } catch (e: Exception) {
                // Of the pick handlers, only this one logs the exception before reporting failure.
                val log = a_2.a
                log.j("LogService")
                log.e(e, "Unable to pick photo")
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * Profile photos use a fixed 5500 maximum edge with no config lookup, and the boolean result
     * is not checked.
     */
    fun handleImageForProfilePhoto(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {
                val output = bitmapHandler.outputFile()

                bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = 5500,
                    finalOutput = output
                )

                pickEvents.emit(FlowEvent.ProcessPickProfilePhoto)
            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRemoveBackground(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {

                // The size is chosen by pro state from getRemoveBgConfig. No fallback is applied
                // in this method.
                val removeBgDimension = if (runBlocking { ProUserState.isProUser() })
                    RemoteConfigRepository.getRemoveBgConfig().premiumDimension
                else
                    RemoteConfigRepository.getRemoveBgConfig().freeDimension

                val success = bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = removeBgDimension,
                    finalOutput = bitmapHandler.outputFile()
                )

                if (!success) {
                    a_2.a.g(Throwable("Cannot init process bitmap for RemoveBg with uri: ${uri.path}"))
                }

                pickEvents.emit(FlowEvent.ProcessPickRemoveBackgroundDone)

            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * Writes two files from the same uri: a large copy at cachePath and a standard-size working
     * copy at outputFile. The done event follows both.
     */
    fun handleImageForRemoveObject(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {
                val rmConfig = RemoteConfigRepository.getFetchConfig()
                val msg = "Processing gallery bitmap with presets $rmConfig started"
                val log = a_2.a
                log.j("LogService")
                log.a(msg)

                val saveImageFullSize = RemoteConfigRepository.getRemoveObjectConfig().saveImageLocalEnable

                // When saveImageLocalEnable is true, Int.MAX_VALUE is passed, so config sets no
                // lower limit. Otherwise proDimension is used, or 3000 when it is null; the elvis
                // binds only to proDimension.
                val proRawImageSize =
                    if (saveImageFullSize) Int.MAX_VALUE else RemoteConfigRepository.getRemoveObjectConfig().proDimension
                        ?: 3000

                val realCacheFile = File(bitmapHandler.cachePath())
                bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = proRawImageSize,
                    finalOutput = realCacheFile
                )

                // The working copy is always sized by getStandardDimension2, whatever the pro
                // state. Only this second call's result is logged on failure.
                val standardOriginalSize = RemoteConfigRepository.getStandardDimension2()
                val success = bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = standardOriginalSize,
                    finalOutput = bitmapHandler.outputFile()
                )

                if (!success) {
                    log.g(Throwable("Cannot init process bitmap for remove object with uri: ${uri.path}"))
                }

                pickEvents.emit(FlowEvent.ProcessPickObjectRemovalDone)

            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRestoration(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {
                // The restoration size is chosen by pro state, with no fallback in this method.
                val restoreConfig = if (runBlocking { ProUserState.isProUser() })
                    RemoteConfigRepository.getRestorationConfig().premiumDimension
                else
                    RemoteConfigRepository.getRestorationConfig().freeDimension

                val success = bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = restoreConfig,
                    finalOutput = bitmapHandler.outputFile(),
                )

                if (!success) {
                    a_2.a.g(Throwable("Cannot init process bitmap for Restore with uri: ${uri.path}"))
                }

                pickEvents.emit(FlowEvent.ProcessPickRestorationDone)
            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRestyle(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {
                val rmConfig = RemoteConfigRepository.getFetchConfig()
                val msg = "Processing gallery bitmap with presets $rmConfig started"
                val log = a_2.a
                log.j("LogService")
                log.a(msg)

                // The elvis covers the whole if expression. A config that fails to load, or a null
                // dimension for the user's tier, falls back to getStandardDimension2.
                val maxWidthHeight = if (runBlocking { ProUserState.isProUser() }) {
                    RemoteConfigRepository.loadConfig<RestyleConfig>(
                        RestyleConfig::class.java,
                        y_2.f().d("RESTYLE_IMAGE_CONFIG")
                    )
                        ?.premiumDimension
                } else {
                    RemoteConfigRepository.loadConfig<RestyleConfig>(
                        RestyleConfig::class.java,
                        y_2.f().d("RESTYLE_IMAGE_CONFIG")
                    )
                        ?.freeDimension
                } ?: RemoteConfigRepository.getStandardDimension2()

                val success = bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = maxWidthHeight,
                    finalOutput = bitmapHandler.outputFile(),
                )

                if (!success) {
                    log.g(Throwable("Cannot init process bitmap for restyle with uri: ${uri.path}"))
                }

                pickEvents.emit(FlowEvent.ProcessPickRestyleDone)
            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }

        }
    }

    fun handleImageForSkyWizard(uri: Uri) {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessingPickImage)
            try {

                // The sky size is chosen by pro state. It is reused below as the mask size when
                // maskDimension is null.
                val skyConfig = if (runBlocking { ProUserState.isProUser() })
                    RemoteConfigRepository.getSkyWizardConfig().premiumDimension
                else
                    RemoteConfigRepository.getSkyWizardConfig().freeDimension

                val output = bitmapHandler.outputFile()

                val success = bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = skyConfig,
                    finalOutput = output,
                )

                if (!success) {
                    a_2.a.g(Throwable("Cannot init process bitmap for Sky with uri: ${uri.path}"))
                }

                val maskConfig = RemoteConfigRepository.getSkyWizardConfig().maskDimension

                // The path is joined without a separator, so it relies on tempDirPath ending with
                // one. The fixed name means each pick overwrites the previous temp image.
                val tempImg = "${bitmapHandler.tempDirPath()}be_input_image_temp.jpg"

                // The second, mask-sized input goes to the temp file. Its boolean result is not
                // checked.
                bitmapHandler.initProcessBitmap(
                    uri = uri,
                    maxWidthHeight = maskConfig ?: skyConfig,
                    finalOutput = File(tempImg),
                )
                pickEvents.emit(FlowEvent.ProcessPickSkyWizardDone)
            } catch (e: Exception) {
                pickEvents.emit(FlowEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * Emitted from a coroutine, so the caller never suspends even while collectors are slow.
     */
    fun handlePickImageCancelled() {
        viewModelScope.launch(r0_2.b) {
            pickEvents.emit(FlowEvent.ProcessPickCancelled)
        }
    }

    /**
     * Only the first pair is used. An empty list gives null, which saveSubscriptionDetail stores
     * as a non-premium state. Subclasses may override this hook.
     */
    open fun onPurchasesUpdated(purchaseToBillingPlans: List<Pair<Purchase, Product?>>) {
        // Only need the first one
        val actions = purchaseToBillingPlans.firstOrNull()
        saveSubscriptionDetail(actions)
    }

    /**
     * The pro flag and the analytics property are written in a launched coroutine, and the
     * preference writes below do not wait for it.
     */
    fun saveSubscriptionDetail(action: Pair<Purchase, Product?>?) {
        viewModelScope.launch {
            // Any non-null pair counts as premium, even when its Product is null.
            val isPremium = action != null
            context.dataStore.edit { it[booleanPreferencesKey("PRO_USER")] = isPremium }
            // Set analytics
            val firebaseAnalytics = Analytics.getInstance()
            // Runs only after the dataStore edit above has returned.
            firebaseAnalytics.setUserProperty("is_premium", runBlocking { ProUserState.isProUser() }.toString())
            // Show message for debug
            val log = a_2.a
            log.j("LogService")
            log.a("Premium Plan status activated? :$isPremium")
        }

        // A null action or a null Product gives false through orFalse.
        val isLifeTime = action?.second?.isLifetime()
        putBoolean(
            "IS_LIFETIME",
            isLifeTime.orFalse(),
            prefsContext(),
        )

        // Stores an empty string when there is no action or no Product.
        val detail = action?.second?.subscriptionType() ?: ""
        putString(
            prefsContext(),
            "SUBSCRIPTION_TYPE",
            detail
        )

        // Build the subscription management url.
        val packageName = action?.first?.packageName ?: ""
        // With a null action, both the sku and the package in the link are empty.
        val productId = action?.first?.products?.firstOrNull() ?: ""
        val subscriptionManagementUrl =
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(
                productId,
                packageName,
            )

        // Save management url to shared prefs
        putString(
            prefsContext(),
            "SUBSCRIPTION_MANAGEMENT_URL",
            subscriptionManagementUrl
        )

        // Calculate the subscription expiry timestamp, falling back to 7 days
        val purchasedTime = action?.first?.purchaseTime
        val duration = action?.second?.duration()

        // The expiry is computed only when the purchase time and the duration are both known.
        // Otherwise the previously stored SUBSCRIPTION_EXPIRED_AT stays untouched.
        if (purchasedTime != null && duration != null) {
            val purchasedDate = Date(purchasedTime)
            val period = try {
                // Joda parses the duration as an ISO-8601 period such as P1W or P1M. A string it
                // cannot parse is logged and treated as seven days.
                Period.parse(duration)
            } catch (e: Exception) {
                val log = a_2.a
                log.j("LogService")
                log.e(e, "Unable to parse duration $duration")
                Period.days(7)
            }
            val cal = Calendar.getInstance()
            cal.time = purchasedDate
            // Each period field is added in turn through Calendar. P1W adds seven days, while P1M
            // adds one calendar month, whose length varies. Seconds are not added.
            cal.add(Calendar.YEAR, period.years)
            cal.add(Calendar.MONTH, period.months)
            cal.add(Calendar.WEEK_OF_YEAR, period.weeks)
            cal.add(Calendar.DAY_OF_MONTH, period.days)
            cal.add(Calendar.HOUR, period.hours)
            cal.add(Calendar.MINUTE, period.minutes)
            val subscriptionExpiredTimestamp = cal.timeInMillis

            // Stored in the snap_edit preferences file, apart from the values written through
            // prefsContext above.
            context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit()
                .putLong("SUBSCRIPTION_EXPIRED_AT", subscriptionExpiredTimestamp)
                .apply()

            // schedule a status check once the subscription expires.
            val subscriptionExpiredAt = cal.timeInMillis
            val now = System.currentTimeMillis()
            // Example: an expiry three days ahead gives a delay of 259,200,000 ms.
            val expiredDelayMs = subscriptionExpiredAt - now

            // A subscription that has already expired schedules no check here.
            if (expiredDelayMs > 0) {
                viewModelScope.launch {
                    launch {
                        // The delay belongs to viewModelScope, so clearing the view model cancels
                        // the pending check.
                        delay(expiredDelayMs)
                        checkSubscriptionStatus()
                    }
                }
            }
        }
    }
}
