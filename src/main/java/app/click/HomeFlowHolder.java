package app.click;

import android.view.View;

/**
 * Holds the click action of a view in the home flow (the saved-image popup's Go home);
 * NavigationClickListener's index 0 hands the click to it.
 */
public final class HomeFlowHolder {
    public final View.OnClickListener action;

    public HomeFlowHolder(View.OnClickListener action) {
        this.action = action;
    }

    public static void handleClick(HomeFlowHolder holder, View view) {
        holder.action.onClick(view);
    }
}
