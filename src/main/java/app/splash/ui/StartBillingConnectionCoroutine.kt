/*
 * Extension that has the splash view model's subscription repository connect.
 */
package app.splash.ui

suspend fun SplashScreenViewModel.startBillingClientConnection() {
    subscriptionRepository.connect()
}
