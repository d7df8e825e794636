/*
 * Forwards a pending secondary event to navigation. When the event is non-null and an image is
 * selected, it navigates with both and then clears the event. With no selected image, the event
 * stays set.
 */
package app.removebg.editor

import com.google.android.gms.internal.ads.ua_2
import coroutine.transformAndAwait
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class SecondaryEventCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun collect() {
        fragment.mainViewModel.secondaryEvent.transformAndAwait(
            transform = { event ->
                event?.let {
                    fragment.removeBackgroundViewModel.uiState.value.image?.let { selectedImage ->
                        ua_2.e(fragment).navigate(ToSecondaryScreenAction(selectedImage, it))
                        fragment.mainViewModel.secondaryEvent.update { null }
                    }
                }
            }
        )
    }
}
