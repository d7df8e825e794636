/*
 * Names the enhance screen's steps as singletons that carry no data. The private constructor keeps
 * every subclass inside this class, so a check over the nested classes covers the whole set.
 */
package app.event;

/**
 * Processing steps of the enhance screen, rendered by SetupEventContinuation. Each step is one
 * object, compared by equality with its INSTANCE.
 */
public abstract class EnhanceEvent {
    private EnhanceEvent() {
    }

    public static final class Idle extends EnhanceEvent {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Pending extends EnhanceEvent {
        public static final Pending INSTANCE = new Pending();
    }

    /**
     * enhance emits Processing before uploading. It then emits Processed once the results are
     * shown, ShowNotice when none could be loaded, or Idle on a failed call or a missing bitmap.
     */
    public static final class Processing extends EnhanceEvent {
        public static final Processing INSTANCE = new Processing();
    }

    public static final class Processed extends EnhanceEvent {
        public static final Processed INSTANCE = new Processed();
    }

    public static final class ShowNotice extends EnhanceEvent {
        public static final ShowNotice INSTANCE = new ShowNotice();
    }

    public static final class ShowSecondaryNotice extends EnhanceEvent {
        public static final ShowSecondaryNotice INSTANCE = new ShowSecondaryNotice();
    }

    /**
     * save emits Saving, then LoadingFinished after the download and the gallery write, then
     * SaveFailed or Saved.
     */
    public static final class Saving extends EnhanceEvent {
        public static final Saving INSTANCE = new Saving();
    }

    public static final class SaveFailed extends EnhanceEvent {
        public static final SaveFailed INSTANCE = new SaveFailed();
    }

    /**
     * Sent whether or not the save worked.
     */
    public static final class LoadingFinished extends EnhanceEvent {
        public static final LoadingFinished INSTANCE = new LoadingFinished();
    }

    public static final class Saved extends EnhanceEvent {
        public static final Saved INSTANCE = new Saved();
    }

    /**
     * Emitted after Processed when the result holds no faces.
     */
    public static final class NoFacesDetected extends EnhanceEvent {
        public static final NoFacesDetected INSTANCE = new NoFacesDetected();
    }

    public static final class FacesReset extends EnhanceEvent {
        public static final FacesReset INSTANCE = new FacesReset();
    }
}
