package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;

import androidx.lifecycle.w0_2;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.m0_2;

/**
 * Stores the chosen category tab in the view model state and logs the chosen category name.
 */
public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final EditBackgroundFragment fragment;

    public CategoryTabListener(EditBackgroundFragment editBackgroundFragment) {
        this.fragment = editBackgroundFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void onTabSelected(TabLayout.Tab tab) {
        String str;
        if (tab != null) {
            Number number = tab.getPosition();
            // A negative tab position is treated as no position, so nothing is stored or logged
            // for it.
            if (!(number.intValue() >= 0)) {
                number = null;
            }
            if (number != null) {
                int intValue = number.intValue();
                int i = EditBackgroundFragment.REQUEST_CODE;
                EditBackgroundFragment editBackgroundFragment = this.fragment;
                m0_2 state = editBackgroundFragment.getViewModel().uiState;
                // Retry until the selected tab position is stored in the UI state.
                while (true) {
                    // Each attempt rebuilds the copy from the value just read, so a failed attempt
                    // never writes back a stale model.
                    Object value = state.getValue();
                    Object obj = value;
                    EditBackgroundUiModel editBackgroundUiModel = (EditBackgroundUiModel) obj;
                    if (state.b(value, EditBackgroundUiModel.copy(editBackgroundUiModel, null, null, intValue, null, 0.0f, 0.0f, null, null, false, null, null, 2043))) {
                        break;
                    }
                }
                CharSequence charSequence = tab.getText();
                if (charSequence != null) {
                    str = charSequence.toString();
                } else {
                    str = null;
                }
                // A tab without text is logged with an empty category name rather than null.
                if (str == null) {
                    str = "";
                }
                Bundle bundle = w0_2.a(new qh.f_2<>("category_name", str));
                // The analytics event is sent only after the new position is in the UI state, and
                // only for tabs with a valid position.
                jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_CLICK_CATEGORY", bundle, false);
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
