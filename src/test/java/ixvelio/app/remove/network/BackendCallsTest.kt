/*
 * Robolectric tests drive each backend endpoint group through the app's Koin-built network stack
 * against a BackendStandIn server that is started fresh for every test. setUp points the app at
 * the server before Koin builds the modules, and tearDown closes Koin before stopping the server,
 * so no client outlives its port. Tests turn drawn Canvas content into PNG bytes with png and send
 * them as multipart parts through the TransactionRecordService resolved from Koin. Returned image
 * URLs are decoded with fetch. View-model tests have no result to await, so they poll state with
 * until, which also pumps the main looper.
 */
package ixvelio.app.remove.network

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import api.TransactionRecordService
import app.di.modules.NetworkModule
import app.di.modules.RestApiModule
import app.network.safeApiCall
import app.remoteconfig.AnimeRepository
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.RemoveBackgroundRepository
import app.remoteconfig.SendTransactionRecord
import app.removebg.viewmodel.RemoveBackgroundViewModel
import app.state.UiState
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import gallery.FileStreams
import java.io.File
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.BackendStandIn
import state.ErrorType
import util.BitmapHandler

/**
 * Each group of backend calls, from its caller through the app's Retrofit and OkHttp (built by
 * Koin from NetworkModule and RestApiModule) to the stand-in server, back into the caller's model.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class BackendCallsTest {

    /**
     * Robolectric's application context, shared by Koin, the view models, the repositories and the
     * cache-file helper.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendStandIn
    private lateinit var koin: KoinApplication
    private lateinit var service: TransactionRecordService

    // A white photo with a red object at (30, 20)-(70, 50)
    private val photo = png(120, 90) {
        it.drawColor(Color.WHITE)
        // Canvas rectangles exclude their right and bottom edges, so the object covers x 30..69
        // and y 20..49, and the point (50, 35) that the tests probe lies inside it.
        it.drawRect(30f, 20f, 70f, 50f, Paint().apply { color = Color.RED })
    }

    @Before
    fun setUp() {
        // useAsBackend runs before koinApplication, so the Retrofit singleton created from the
        // modules targets this test's server.
        backend = BackendStandIn.start().useAsBackend()
        koin = koinApplication {
            androidContext(app)
            modules(NetworkModule.networkModule, RestApiModule.restApiModule)
        }
        // The service comes from Koin rather than being built here, so calls pass through the
        // app's own Retrofit and OkHttp setup.
        service = koin.koin.get()
    }

    @After
    fun tearDown() {
        // Drops the module's singletons (Retrofit on this test's port)
        koin.close()
        // Runs after koin.close(), so the server is still up while the module's singletons are
        // dropped.
        backend.stop()
    }

    @Test
    fun removeObjectFindsTheObjectAndErasesIt() = runBlocking<Unit> {
        // The photo holds exactly one object, so single() fails if the scan reports none or
        // several, and the box must match the drawn rectangle within 1 px per coordinate.
        val scan = service.scanObject("en", null, imagePart("original_preview_image", photo))
        val found = scan.objects.single()
        assertArrayEquals(floatArrayOf(30f, 20f, 70f, 50f), found.box, 1f)

        // The float box is truncated to Ints for MaskObject (30.4f becomes 30), and the scan's
        // sessionId and mask are sent back so the erase applies to that scan.
        val erased = service.eraseObject(scan.sessionId, null, null, null, listOf(MaskObject(found.box.map { it.toInt() }, found.mask)))
        assertEquals(scan.sessionId, erased.sessionId)
        val out = fetch(erased.editedImage!!.image!!)
        // (50, 35) was red before the erase, and it should now be close to the white that
        // surrounds it.
        assertNear(Color.WHITE, out.getPixel(50, 35))
    }

    @Test
    fun removeBackgroundGivesTheEditorTheSubjectMask() {
        val vm = RemoveBackgroundViewModel(BitmapHandler(app), subscriptions(), app, service, RemoveBackgroundRepository(app))
        vm.processImage(file("subject.png", photo).path, null, null, true)

        // Polls until the view model publishes a mask: white where the subject was drawn, black at
        // (5, 5) outside it.
        val mask = until { vm.uiStateFlow.value.maskBitmap }
        assertEquals(Color.WHITE, mask.getPixel(50, 35))
        assertEquals(Color.BLACK, mask.getPixel(5, 5))
    }

    @Test
    fun skyWizardGetsTheSkyMaskAndOnlySkyBackgrounds() {
        val handler = BitmapHandler(app)
        // Blue sky over green ground
        handler.outputFile().writeBytes(png(80, 60) {
            it.drawColor(Color.rgb(40, 110, 220))
            // The ground fills rows 30..59 and the sky fills rows 0..29, so (40, 5) falls in the
            // sky and (40, 55) falls on the ground.
            it.drawRect(0f, 30f, 80f, 60f, Paint().apply { color = Color.rgb(30, 140, 40) })
        })
        val vm = SkyWizardViewModel(handler, subscriptions(), app, service, RemoveBackgroundRepository(app))

        // The mask and the backgrounds are separate fields, so the wait is for both of them, and
        // reading as soon as one appeared could find the other still unset.
        val state = until { vm.uiState.value.takeIf { it.skyMask != null && !it.backgrounds.isNullOrEmpty() } }
        assertEquals(Color.WHITE, state.skyMask.getPixel(40, 5))
        assertEquals(Color.BLACK, state.skyMask.getPixel(40, 55))
        assertEquals(listOf("Sky", "Sky", "Sky", "Sky"), state.backgrounds.map { it.category })
    }

    @Test
    fun enhanceUploadsWithProgressAndDownloadsTheUpscaledResult() = runBlocking<Unit> {
        var progress = 0
        // The wrapped body reports upload percentage through the callback, and the last value it
        // reports must be 100 once the whole file is written.
        val body = ProgressRequestBody(photo.toRequestBody("image/png".toMediaType())) { progress = it }
        val answer = service.enhanceImage(MultipartBody.Part.createFormData("image", "photo.png", body), 2)
        assertEquals(100, progress)
        assertEquals(3, answer.results.size)
        // The preview width of 240 is the 120 px photo at scale 2.
        assertEquals(240, fetch(answer.results[0]).width)

        // The download body is read as a raw byte stream, not parsed by a converter, and decoded
        // here. Its 240×180 size is the 120×90 photo at scale 2.
        val full = withContext(Dispatchers.IO) {
            service.downloadEnhancedImage(answer.requestId, 2).body()!!.byteStream().use { BitmapFactory.decodeStream(it) }
        }
        assertEquals(240 to 180, full.width to full.height)
    }

    @Test
    fun restoreAnimeVideoAndRestyleAnswerFromTheUpload() = runBlocking<Unit> {
        // Dull greys, left 100 and right 150: restoring stretches them apart
        val dull = png(60, 40) {
            it.drawColor(Color.rgb(150, 150, 150))
            it.drawRect(0f, 0f, 30f, 40f, Paint().apply { color = Color.rgb(100, 100, 100) })
        }
        val restored = service.restoreImage(imagePart("image", dull))
        val out = fetch(restored.outputImage!!.image!!)
        // x = 10 lies in the grey-100 half and x = 50 in the grey-150 half, and after restoring
        // they must sit below 30 and above 225.
        assertTrue(Color.red(out.getPixel(10, 20)) < 30 && Color.red(out.getPixel(50, 20)) > 225)

        // The video is requested with both IDs from the restore answer: the upload's ID and the
        // output image's ID.
        val video = service.createAnimeVideo(restored.imageId!!, restored.outputImage!!.imageId!!, null)
        // Fetched (streaming) by the first commit's AnimeVideoDownloader into files/videos
        val path = AnimeRepository(app, service, FileStreams(app)).downloadVideo(video.videoUrl!!)
        val bytes = File(path).readBytes()
        // The saved file must begin with the RIFF container signature, which shows that the
        // downloaded bytes, not an error page, were written.
        assertEquals("RIFF", String(bytes, 0, 4))

        val anime = service.animeTransform(imagePart("image", photo), "effect")
        assertEquals(120, fetch(anime.imageInfo!!.image!!).width)
        assertTrue(anime.videoUrl().isNotEmpty())

        // "mono" maps each pixel's brightness onto black..white: the red object turns dark grey
        val mono = fetch(service.restyleImage(imagePart("image", photo), "mono").image!!)
        assertEquals(Color.WHITE, mono.getPixel(5, 5))
        // Pure red (255, 0, 0) weighted at 0.299 for red gives about 76 brightness, and assertNear
        // allows each channel to differ by less than 40.
        assertNear(Color.rgb(76, 76, 76), mono.getPixel(50, 35))
    }

    @Test
    fun transactionRecordReachesTheServerSigned() {
        // Fixes the device ID that Robolectric's Settings return, so the stored record can be
        // checked against a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        runBlocking { SendTransactionRecord(subscriptions(), "GPA.1234-5678").invoke() }

        // The server keeps only records whose sign matches their fields
        val record = backend.transactionRecords().single()
        assertEquals("GPA.1234-5678", record["order_id"])
        assertEquals("a1b2c3d4e5f60718", record["android_id"])
    }

    @Test
    fun outagesAndLostNetworkMapToTheirCodes() {
        val broken = runBlocking {
            // The server cannot read the text body as an image, and safeApiCall reports that
            // failure as CustomResult.Error(1500).
            safeApiCall { service.removeBackground(MultipartBody.Part.createFormData("image", "x.png", "not an image".toRequestBody())) }
        }
        assertEquals(CustomResult.Error(1500), broken)
        // Other HTTP errors keep their status
        assertEquals(CustomResult.Error(404), runBlocking { safeApiCall { service.zoomImage("no-such-request", 2) } })

        val vm = RemoveBackgroundViewModel(BitmapHandler(app), subscriptions(), app, service, RemoveBackgroundRepository(app))
        val errors = mutableListOf<UiState>()
        // The collector starts before the server stops and the request is sent, so it is already
        // listening when the error event is emitted.
        vm.viewModelScope.launch { vm.processEventFlow.collect { errors += it } }
        backend.stop()
        vm.processImage(file("subject.png", photo).path, null, null, true)
        // The cast fails the test if the first event collected is not UiState.Error.
        val error = until { errors.firstOrNull() } as UiState.Error
        assertEquals(ErrorType.NETWORK, error.errorType)
    }

    /**
     * Each call builds a new repository over the RemoteConfigRepository object and this test's
     * service.
     */
    private fun subscriptions() = SubscriptionRepository(app, RemoteConfigRepository, service)

    private fun png(w: Int, h: Int, draw: (Canvas) -> Unit): ByteArray {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        // The PNG encoding is lossless, so the quality argument has no effect and the drawn pixels
        // are kept exactly.
        return java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Writes into the app's cache directory and replaces any earlier file with the same name.
     */
    private fun file(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    private fun imagePart(name: String, bytes: ByteArray) =
        MultipartBody.Part.createFormData(name, "$name.png", bytes.toRequestBody("image/png".toMediaType()))

    /**
     * Opens the URL with java.net directly, outside the app's OkHttp client, so only the server's
     * answer is checked.
     */
    private fun fetch(url: String): Bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }

    private fun assertNear(expected: Int, actual: Int) = assertTrue(
        "expected ${Integer.toHexString(expected)}, got ${Integer.toHexString(actual)}",
        listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) < 40 }
    )

    // Runs the main looper (view model work) until value gives a result
    private fun <T : Any> until(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // idle() runs the tasks queued on the main looper, and the 20 ms sleep gives
            // background threads time to post more work, until a value appears or 20 s pass.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result within 20 s")
    }
}
