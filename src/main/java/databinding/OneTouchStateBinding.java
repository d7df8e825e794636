/*
 * Holds the root of the one-touch state layout and the views that show its states: a loading text,
 * a no-suggestion text, a group of found-suggestion views, a removed text, a remove-all text and
 * an error layout. It only stores what the constructor is given; there is no inflate or bind, so
 * the caller finds the views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

// View binding for res/layout/one_touch_state_view.xml, written like the generated code
public final class OneTouchStateBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView loading;

    @NonNull
    public final TextView noSuggestionFound;

    @NonNull
    public final TextView removeAll;

    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * at once.
     */
    @NonNull
    public final Group suggestionFoundGroup;

    @NonNull
    public final TextView suggestionRemoved;

    public OneTouchStateBinding(@NonNull View rootView, @NonNull LinearLayout errorLayout, @NonNull TextView loading, @NonNull TextView noSuggestionFound, @NonNull TextView removeAll, @NonNull Group suggestionFoundGroup, @NonNull TextView suggestionRemoved) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.loading = loading;
        this.noSuggestionFound = noSuggestionFound;
        this.removeAll = removeAll;
        this.suggestionFoundGroup = suggestionFoundGroup;
        this.suggestionRemoved = suggestionRemoved;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
