package app.home.events;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Home draws under the transparent status bar; this keeps its content below the bar by adding the
 * status-bar height to the top padding of the screen's root.
 */
public final class HomeScreenSetup {
    public final HomeActivity activity;

    public HomeScreenSetup(HomeActivity activity) {
        this.activity = activity;
        View root = activity.binding.getRoot();
        int paddingTop = root.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            view.setPadding(view.getPaddingLeft(), paddingTop + statusBar.top, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });
    }
}
