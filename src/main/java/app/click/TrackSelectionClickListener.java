/*
 * Applies the stored option to the player on click. onClick copies the player's current parameters
 * into a builder and adds a y0_2 built from trackGroups and the option's indices. It applies the
 * result with player.l, then passes option.c to parent.e and dismisses the outer O0.
 */
package app.click;

import android.view.View;

import com.google.common.collect.g0_2;

import media.a1_2;
import media.p0_2;
import media.x0_2;
import media.y0_2;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k_2 parent;
    public final p0_2 player;
    public final x0_2 trackGroups;
    public final androidx.media3.ui.c_2.j_2 option;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k_2 parent, p0_2 player, x0_2 group, androidx.media3.ui.c_2.j_2 option){
        this.parent = parent;
        this.player = player;
        this.trackGroups = group;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        final a1_2.a_2 builder = player.P().a();
        final g0_2 trackIndices = com.google.common.collect.s_2.y(option.b);
        player.l(builder.f(new y0_2(trackGroups, trackIndices)).g(option.a.d.e).a());
        parent.e(option.c);
        parent.this$0.O0.dismiss();
    }
}
