/*
 * Backs the controller's ratio list. It starts as an empty list, and its override of c asks the
 * controller to rebuild its models.
 */
package ixvelio.app.remove.screen.removebg.crop;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.fm_2;

import kotlin.reflect.KProperty;

public final class RatioEpoxyController$RatiosDelegate extends fm_2 {
    public final RatioEpoxyController this$0;

    public RatioEpoxyController$RatiosDelegate(RatioEpoxyController ratioEpoxyController) {
        super(CollectionsKt.emptyList());
        this.this$0 = ratioEpoxyController;
    }

    @Override
    public final void c(KProperty property) {
        this.this$0.requestModelBuild();
    }
}
