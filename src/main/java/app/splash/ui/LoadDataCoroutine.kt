/*
 * Marks ads as loading and gives the remote config fetch at most ten seconds. It then initializes
 * ads and loads open ads, clears the loading flag and switches the screen to MAIN.
 */
package app.splash.ui

import android.app.Activity
import app.remoteconfig.RemoteConfigRepository
import kotlinx.coroutines.withTimeoutOrNull

suspend fun loadDataCoroutine(viewModel: SplashScreenViewModel, activity: Activity) {
    viewModel.adsLoading.value = true
    withTimeoutOrNull(10000L) {
        RemoteConfigRepository.fetch()
    }
    viewModel.initAds(activity)
    viewModel.loadAndShowOpenAds()
    viewModel.adsLoading.value = false
    viewModel.screenMode.value = SplashScreenViewModel.Mode.MAIN
}
