/*
 * Converts a boolean signal into showing or hiding the loading state of an EditBackgroundFragment.
 * True launches ShowLoadingTask and false launches HideLoadingTask. Each task runs through
 * launchWhenStarted in the fragment's view-lifecycle scope, so it waits until that view is at
 * least STARTED.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

public final class BackgroundVisibilityHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditBackgroundFragment fragment;

    public BackgroundVisibilityHandler(EditBackgroundFragment editBackgroundFragment) {
        super(1);
        this.fragment = editBackgroundFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is unboxed directly, so a null or non-Boolean value throws here before
        // anything is launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        if (booleanValue) {
            int i = EditBackgroundFragment.REQUEST_CODE;
            // Uses getViewLifecycleOwner, so the call needs the fragment's view to exist when the
            // signal arrives.
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editBackgroundFragment.getViewLifecycleOwner()).launchWhenStarted(new ShowLoadingTask(null, editBackgroundFragment, null));
        } else {
            int i = EditBackgroundFragment.REQUEST_CODE;
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editBackgroundFragment.getViewLifecycleOwner()).launchWhenStarted(new HideLoadingTask(editBackgroundFragment, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
