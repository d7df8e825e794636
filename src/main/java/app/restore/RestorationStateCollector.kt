/*
 * Collects the restoration view model's uiState into the fragment's updateUi, dropping work for
 * older states when newer ones arrive.
 */
package app.restore

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun RestorationFragment.collectRestorationState() {
    viewModel.uiState.collectLatest(this::updateUi)
}
