/*
 * Names every state the editor screen can report, from detection and object removal through undo,
 * redo and reset to saving, paywall and failure outcomes.
 */
package app.state

/**
 * States of the remove-object editor screen, sent through emitScreenState.
 */
enum class ScreenState {
    Idle,
    InternetError,
    DetectedObject,
    NoObjectDetected,
    DeleteObjectSuccess,
    PickupDone,
    RedoDone,
    ResetDone,
    UndoDone,
    FullScreenLoading,
    ImageRemoveLoading,
    ImageRemoveLoaded,
    ImageSavingLoading,
    CreateNewImage,
    ImageSavedLoaded,
    ImageRemoveNewImageLoaded,
    ImageRemoveFailure,
    ImageRemoveFailureSubscriptionEnd,
    PaywallLoading,
    PaywallClosed
}
