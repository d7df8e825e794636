/*
 * Keeps the color list for a TextColorEpoxyController and ties changes back to it. The override of
 * c rejects a null property and then calls requestModelBuild on the controller given to the
 * constructor, so the color row is built again.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import com.google.android.gms.internal.ads.fm_2;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ColorsObservableProperty extends fm_2 {
    public final TextColorEpoxyController controller;

    public ColorsObservableProperty(TextColorEpoxyController textColorEpoxyController) {
        super(CollectionsKt.emptyList());
        this.controller = textColorEpoxyController;
    }

    @Override
    public void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
