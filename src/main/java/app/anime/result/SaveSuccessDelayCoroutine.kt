/*
 * Waits three seconds, then dismisses the save-success dialog.
 */
package app.anime.result

import kotlinx.coroutines.delay

suspend fun SaveImageSuccessDialogFragment.saveSuccessDelayCoroutine() {
    delay(3000L)
    dismissDialog()
}
