/*
 * Turns generated JPEG files in cacheDir into processing files through BitmapHandler, using a
 * plain Application, then decodes the output to check its size. A test image can carry an EXIF
 * orientation, and prepared reads getProcessingBitmapFilePath only after initProcessBitmap has
 * returned true.
 */
package ixvelio.app.remove.util

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import util.BitmapHandler

/**
 * How a picked image becomes the processing file every service screen reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class BitmapHandlerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val handler = BitmapHandler(app)

    private fun picked(name: String, w: Int, h: Int, orientation: Int? = null): Uri {
        val file = File(app.cacheDir, name)
        // The pixels are blank; only the width and height matter to these tests.
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // saveAttributes rewrites the JPEG that was just written, adding the orientation tag.
        if (orientation != null) ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return Uri.fromFile(file)
    }

    private fun prepared(uri: Uri, max: Int): Pair<Int, Int> {
        // check throws IllegalStateException when preparation fails, so no stale output file is
        // read.
        check(handler.initProcessBitmap(uri, max, handler.outputFile()))
        val out = BitmapFactory.decodeFile(handler.getProcessingBitmapFilePath())
        return out.width to out.height
    }

    /**
     * Worked examples: 2000x1000 with max 300 scales to 300x150. 400x200 rotated 90 degrees first
     * scales to 100x50, then its sides swap to 50x100.
     */
    @Test
    fun pickedImagesAreScaledDownToTheLongestSideAndTurnedUpright() {
        // Sampled on decode, then scaled exactly
        assertEquals(300 to 150, prepared(picked("large.jpg", 2000, 1000), 300))
        // Small images are not blown up
        assertEquals(80 to 40, prepared(picked("small.jpg", 80, 40), 100))
        // A photo taken sideways (EXIF: rotate 90) comes out upright
        assertEquals(50 to 100, prepared(picked("sideways.jpg", 400, 200, ExifInterface.ORIENTATION_ROTATE_90), 100))
        // imageSize reports the upright size: a 200x100 image rotated 90 degrees gives 100 to 200.
        assertEquals(100 to 200, handler.imageSize(picked("sideways2.jpg", 200, 100, ExifInterface.ORIENTATION_ROTATE_90)))
    }

    @Test
    fun aFileThatIsNoImageIsRefused() {
        val file = File(app.cacheDir, "notes.jpg").apply { writeText("not an image") }
        // Content that is not an image makes the method return false rather than throw, even when
        // the file name ends in .jpg.
        assertFalse(handler.initProcessBitmap(Uri.fromFile(file), 100, handler.outputFile()))
    }
}
