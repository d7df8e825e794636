package event

/**
 * Progress of a picked image through BaseViewModel.handleImageFor*: ProcessingPickImage first,
 * then the Done event of the service, ProcessPickFailed or ProcessPickCancelled.
 */
sealed class FlowEvent {
    object ProcessingPickImage : FlowEvent()
    object ProcessPickAnimeDone : FlowEvent()
    object ProcessPickEditor : FlowEvent()
    object ProcessPickEnhanceDone : FlowEvent()
    object ProcessPickProfilePhoto : FlowEvent()
    object ProcessPickRemoveBackgroundDone : FlowEvent()
    object ProcessPickObjectRemovalDone : FlowEvent()
    object ProcessPickRestorationDone : FlowEvent()
    object ProcessPickRestyleDone : FlowEvent()
    object ProcessPickSkyWizardDone : FlowEvent()
    object ProcessPickFailed : FlowEvent()
    object ProcessPickCancelled : FlowEvent()
}
