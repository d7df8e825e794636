package enhance

import app.state.UiEvent

/**
 * Asks the enhance screen to load and enhance the image at this path.
 */
data class EnhanceUiEvent(val image: String) : UiEvent
