package imaging

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.roundToInt

/**
 * Coil transformation that blurs the image with a box blur run three times (close to a gaussian).
 * The radius is in pixels and is capped at [MAX_RADIUS]; 0 leaves the image as it is.
 */
class BlurTransformation(
    context: Context,
    radius: Float,
) : Transformation {

    companion object {
        const val MAX_RADIUS = 25f
        private const val PASSES = 3
    }

    private val radius: Int = radius.coerceIn(0f, MAX_RADIUS).roundToInt()

    override val cacheKey: String = "${BlurTransformation::class.java.name}-${this.radius}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (radius == 0) return input
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(PASSES) {
            blurLines(pixels, buffer, width, height, 1, width)
            blurLines(buffer, pixels, height, width, width, 1)
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * Averages each pixel with its [radius] neighbours along one direction. [step] is the index
     * distance between neighbours on a line and [lineStep] between lines; edges repeat the last
     * pixel.
     */
    private fun blurLines(src: IntArray, dst: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        val window = 2 * radius + 1
        for (line in 0 until lines) {
            val start = line * lineStep
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            for (i in -radius..radius) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                a += p ushr 24
                r += (p shr 16) and 0xff
                g += (p shr 8) and 0xff
                b += p and 0xff
            }
            for (i in 0 until length) {
                dst[start + i * step] =
                    ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = src[start + (i - radius).coerceIn(0, length - 1) * step]
                val into = src[start + (i + radius + 1).coerceIn(0, length - 1) * step]
                a += (into ushr 24) - (out ushr 24)
                r += ((into shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((into shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (into and 0xff) - (out and 0xff)
            }
        }
    }
}
