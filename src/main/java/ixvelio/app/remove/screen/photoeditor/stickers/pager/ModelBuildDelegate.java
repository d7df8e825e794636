package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import com.google.android.gms.internal.ads.fm_2;
import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

/**
 * Items delegate for StickerItemEpoxyController. It starts from the empty list and requests a model build
 * whenever c runs.
 */
public final class ModelBuildDelegate extends fm_2 {
    public final StickerItemEpoxyController controller;

    public ModelBuildDelegate(StickerItemEpoxyController itemEpoxyController) {
        super(CollectionsKt.emptyList());
        this.controller = itemEpoxyController;
    }

    @Override
    public final void c(kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
