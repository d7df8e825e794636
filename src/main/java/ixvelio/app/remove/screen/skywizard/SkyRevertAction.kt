package ixvelio.app.remove.screen.skywizard

/**
 * Confirm of the revert popup: back to the photo without a sky.
 */
class SkyRevertAction(private val activity: SkyWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.revert()
    }
}

/**
 * Cancel of the revert popup: nothing changes.
 */
object SkyRevertCancelAction : () -> Unit {
    override fun invoke() = Unit
}
