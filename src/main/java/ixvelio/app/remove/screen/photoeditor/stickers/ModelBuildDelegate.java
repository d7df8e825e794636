package ixvelio.app.remove.screen.photoeditor.stickers;

import com.google.android.gms.internal.ads.fm_2;
import kotlin.jvm.internal.Intrinsics;


import rh.p;

/**
 * Items delegate for StickerTabEpoxyController. It starts from p.c and requests a model build
 * whenever c runs.
 */
public final class ModelBuildDelegate extends fm_2 {
    public final StickerTabEpoxyController controller;

    public ModelBuildDelegate(StickerTabEpoxyController tabEpoxyController) {
        super(p.c);
        this.controller = tabEpoxyController;
    }

    @Override
    public final void c(ji.f_2 property) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
