/*
 * Routes system back presses to the editor fragment's own back handling, which runs on every back
 * press while this callback is enabled.
 */
package app.removebg.editor;

import androidx.activity.OnBackPressedCallback;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BackPressedCallback(RemoveBackgroundMainEditorFragment fragment2) {
        // Passing true makes the callback enabled from the start, so it intercepts back presses as
        // soon as it is registered.
        super(true);
        this.fragment = fragment2;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
        this.fragment.handleBackPress();
    }
}
