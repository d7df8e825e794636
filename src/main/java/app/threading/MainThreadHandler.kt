/*
 * Creates handlers on a given looper, and at load time tries once to build its private poster
 * around such a handler for the main looper.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    const val NONE = 0

    /**
     * Any exception while building the handler or the poster is caught, leaving poster null
     * instead of failing the object's initialization.
     */
    private val poster = runCatching {
        HandlerPoster(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an asynchronous handler; before API 28 the hidden constructor is used through reflection
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is reached through reflection here too, with a null receiver because it
            // is static.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (exception: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
