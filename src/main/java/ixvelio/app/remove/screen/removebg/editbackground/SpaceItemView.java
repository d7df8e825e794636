/*
 * A plain frame layout whose only content is the space_8dp layout inflated into it; it is built in
 * code with no attributes.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemView extends FrameLayout {
    public SpaceItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.space_8dp, this);
    }
}
