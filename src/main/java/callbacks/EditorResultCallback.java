package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.IsProUserLambda;

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

/**
 * Result of the premium plan screen that the download popup opens through editorLauncher. A user
 * who is pro on return saves straight away; otherwise nothing happens. kind is the decompiled
 * caller's case number (7).
 */
public final class EditorResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EditBackgroundFragment fragment;
    public final int kind;

    public EditorResultCallback(EditBackgroundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (Boolean.TRUE.equals(kotlinx.coroutines.h_2.h(new IsProUserLambda(null)))) {
            this.fragment.getViewModel().save();
        }
    }
}
