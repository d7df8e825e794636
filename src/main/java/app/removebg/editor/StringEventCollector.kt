package app.removebg.editor

import com.google.android.gms.internal.ads.ua_2
import kotlinx.coroutines.flow.update
import timber.log.Timber
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class StringEventCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun collect() {
        fragment.mainViewModel.generatedPath.collect(
            { event ->
                event?.let {
                    // Cleared before navigating, so a failed navigation is not retried on the next
                    // emission.
                    fragment.mainViewModel.generatedPath.update {
                        null
                    }
                    // A navigation failure is only logged, so collection keeps running.
                    runCatching {
                        ua_2.e(fragment).navigate(ToEditBackgroundAction(it))
                    }.onFailure { error -> Timber.e(error) }
                }
            }
        )
    }
}
