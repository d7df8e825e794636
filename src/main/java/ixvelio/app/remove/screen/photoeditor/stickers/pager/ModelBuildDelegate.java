package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import com.google.android.gms.internal.ads.fm_2;
import kotlin.jvm.internal.Intrinsics;


import rh.p;

/**
 * Items delegate for StickerItemEpoxyController. It starts from p.c and requests a model build
 * whenever c runs.
 */
public final class ModelBuildDelegate extends fm_2 {
    public final StickerItemEpoxyController controller;

    public ModelBuildDelegate(StickerItemEpoxyController itemEpoxyController) {
        super(p.c);
        this.controller = itemEpoxyController;
    }

    @Override
    public final void c(ji.f_2 property) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
