// Stand-in for media3-ui's internal PlayerControlView (R8 name); only the members app/click calls;
// the published library never calls it here.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import media.p0_2;

public class c_2 extends FrameLayout {
    // player
    public p0_2 Q;
    // settingsAdapter
    public h_2 M0;
    // playbackSpeedAdapter, audioTrackSelectionAdapter
    public RecyclerView.Adapter<?> N0;
    public RecyclerView.Adapter<?> S0;
    // settingsWindow
    public PopupWindow O0;

    public c_2(Context context) {
        super(context);
    }

    // displaySettingsWindow
    public void e(RecyclerView.Adapter<?> adapter) {
        throw new UnsupportedOperationException("stand-in");
    }

    // SettingsAdapter: j holds the sub texts of the rows.
    public static class h_2 {
        public String[] j = new String[2];
    }

    // AudioTrackSelectionAdapter
    public static class a_2 {
        public final c_2 this$0$;

        public a_2(c_2 owner) {
            this.this$0$ = owner;
        }
    }

    // TextTrackSelectionAdapter
    public static class i_2 {
        public final c_2 this$0$;

        public i_2(c_2 owner) {
            this.this$0$ = owner;
        }
    }

    // SettingViewHolder
    public static class f_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0;

        public f_2(c_2 owner, View itemView) {
            super(itemView);
            this.this$0 = owner;
        }
    }
}
