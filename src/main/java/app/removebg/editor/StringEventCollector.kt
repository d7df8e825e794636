/*
 * Turns a pending edit-background event into navigation to the edit-background screen.
 */
package app.removebg.editor

import com.google.android.gms.internal.ads.ua_2
import coroutine.transformAndAwait
import kotlinx.coroutines.flow.update
import logging.Logger as AppLogger
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class StringEventCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun collect() {
        fragment.mainViewModel.editBackgroundEvent.transformAndAwait(
            transform = { event ->
                event?.let {
                    // The event is cleared before navigating, so a navigation that throws does not
                    // leave it pending to fire again.
                    fragment.mainViewModel.editBackgroundEvent.update {
                        null
                    }
                    // A navigation failure is caught and logged rather than thrown out of the
                    // collector.
                    runCatching {
                        ua_2.e(fragment).navigate(ToEditBackgroundAction(it))
                    }.onFailure { error -> AppLogger.logError(error, null) }
                }
            }
        )
    }
}
