package app.home.events

import app.coroutine.transformAndAwait
import ixvelio.app.remove.screen.home.HomeActivity

internal class HomeStateCollector(
    private val activity: HomeActivity
) {
    suspend operator fun invoke() {
        // The block is empty. invoke suspends for as long as transformAndAwait does.
        activity.viewModel.homeState.transformAndAwait { }
    }
}
