/*
 * Shows one of five status panels (loading, no suggestions, suggestions found, suggestion removed,
 * error) inside a ConstraintLayout that inflates its own layout. The constructor looks up each
 * child view, fails with the missing view's resource name if any lookup returns null, and wires
 * the remove-all text and the error layout to click listeners. setState picks the panel. Every
 * branch sets all five panels, so whatever the previous state showed never stays visible. The view
 * starts in the loading state. The two callback fields start as null and are only stored and
 * returned here.
 */
package ixvelio.app.remove.screen.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.click.ActionClickListener;
import app.click.ConfirmClickListener;

import com.google.android.gms.internal.ads.oi0;

import databinding.OneTouchStateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.R;

public final class OneTouchStateView extends ConstraintLayout {
    /**
     * Passing this value to setState throws, so it is not a state that can be shown.
     */
    public static final int DEFAULT_STATE = 0;
    public final OneTouchStateBinding binding;
    public Function0<Unit> onRemoveAllClicked;
    public Function0<Unit> onRetry;

    public OneTouchStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the children to it, which is why every
        // later lookup searches this view.
        LayoutInflater.from(context).inflate(R.layout.one_touch_state_view, this);
        // i always holds the id currently being looked up, so when a lookup fails the exception
        // can name that exact view.
        int i = R.id.error_layout;
        LinearLayout linearLayout = (LinearLayout) oi0.d(i, this);
        if (linearLayout != null) {
            i = R.id.loading;
            TextView textView = (TextView) oi0.d(i, this);
            if (textView != null) {
                i = R.id.no_suggestion_found;
                TextView textView2 = (TextView) oi0.d(i, this);
                if (textView2 != null) {
                    i = R.id.remove_all;
                    TextView textView3 = (TextView) oi0.d(i, this);
                    if (textView3 != null) {
                        i = R.id.suggestion_found_group;
                        Group group = (Group) oi0.d(i, this);
                        if (group != null) {
                            i = R.id.suggestion_found_title;
                            // The title view is required to exist but is not kept in the binding.
                            if (((TextView) oi0.d(i, this)) != null) {
                                i = R.id.suggestion_removed;
                                TextView textView4 = (TextView) oi0.d(i, this);
                                if (textView4 != null) {
                                    OneTouchStateBinding oneTouchStateBinding = new OneTouchStateBinding(this, linearLayout, textView, textView2, textView3, group, textView4);
                                    this.binding = oneTouchStateBinding;
                                    textView3.setOnClickListener(new ActionClickListener(this, 5));
                                    linearLayout.setOnClickListener(new ConfirmClickListener(this, 5));
                                    // setState(1) runs last, after the binding field is assigned,
                                    // because setState reads that field.
                                    setState(1);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the layout had no loading
        // view, i would still be R.id.loading and the message would carry that resource name.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function0<Unit> getOnRemoveAllClicked() {
        return this.onRemoveAllClicked;
    }

    public final Function0<Unit> getOnRetry() {
        return this.onRetry;
    }

    public final void setOnRemoveAllClicked(Function0<Unit> onRemoveAllClicked) {
        this.onRemoveAllClicked = onRemoveAllClicked;
    }

    public final void setOnRetry(Function0<Unit> onRetry) {
        this.onRetry = onRetry;
    }

    /**
     * Delegates to setState, so the same range rules and the same exception for 0 apply here.
     */
    public final void select(int state) {
        setState(state);
    }

    // States 1-5: loading, no suggestion found, suggestions found, suggestion removed, error.
    public final void setState(int state) {
        // 0 marks a missing state
        if (state == 0) {
            // Throwing null raises a NullPointerException in Java.
            throw null;
        }
        // Shifts to a zero-based index. For example, state 3 gives i = 2, which shows only
        // suggestionFoundGroup.
        int i = state - 1;
        OneTouchStateBinding oneTouchStateBinding = this.binding;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Values outside 1 to 5, such as 6 (i = 5) or any negative number, match
                        // no branch and leave the panels as they were.
                        if (i == 4) {
                            oneTouchStateBinding.loading.setVisibility(View.GONE);
                            oneTouchStateBinding.noSuggestionFound.setVisibility(View.GONE);
                            oneTouchStateBinding.suggestionFoundGroup.setVisibility(View.GONE);
                            oneTouchStateBinding.suggestionRemoved.setVisibility(View.GONE);
                            oneTouchStateBinding.errorLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        oneTouchStateBinding.loading.setVisibility(View.GONE);
                        oneTouchStateBinding.noSuggestionFound.setVisibility(View.GONE);
                        oneTouchStateBinding.suggestionFoundGroup.setVisibility(View.GONE);
                        oneTouchStateBinding.suggestionRemoved.setVisibility(View.VISIBLE);
                        oneTouchStateBinding.errorLayout.setVisibility(View.GONE);
                    }
                } else {
                    oneTouchStateBinding.loading.setVisibility(View.GONE);
                    oneTouchStateBinding.noSuggestionFound.setVisibility(View.GONE);
                    oneTouchStateBinding.suggestionFoundGroup.setVisibility(View.VISIBLE);
                    oneTouchStateBinding.suggestionRemoved.setVisibility(View.GONE);
                    oneTouchStateBinding.errorLayout.setVisibility(View.GONE);
                }
            } else {
                oneTouchStateBinding.loading.setVisibility(View.GONE);
                oneTouchStateBinding.noSuggestionFound.setVisibility(View.VISIBLE);
                oneTouchStateBinding.suggestionFoundGroup.setVisibility(View.GONE);
                oneTouchStateBinding.suggestionRemoved.setVisibility(View.GONE);
                oneTouchStateBinding.errorLayout.setVisibility(View.GONE);
            }
        } else {
            oneTouchStateBinding.loading.setVisibility(View.VISIBLE);
            oneTouchStateBinding.noSuggestionFound.setVisibility(View.GONE);
            oneTouchStateBinding.suggestionFoundGroup.setVisibility(View.GONE);
            oneTouchStateBinding.suggestionRemoved.setVisibility(View.GONE);
            oneTouchStateBinding.errorLayout.setVisibility(View.GONE);
        }
    }
}
