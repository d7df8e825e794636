package app.state

/**
 * One-shot event a view model sends to its screen; BaseActivity.onUiEvent receives it.
 */
interface UiEvent
