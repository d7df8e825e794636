package ixvelio.app.remove.screen.photoeditor.stickers;

import com.google.android.gms.internal.ads.fm_2;
import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

/**
 * Items delegate for StickerTabEpoxyController. It starts from the empty list and requests a model build
 * whenever c runs.
 */
public final class ModelBuildDelegate extends fm_2 {
    public final StickerTabEpoxyController controller;

    public ModelBuildDelegate(StickerTabEpoxyController tabEpoxyController) {
        super(CollectionsKt.emptyList());
        this.controller = tabEpoxyController;
    }

    @Override
    public final void c(kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
