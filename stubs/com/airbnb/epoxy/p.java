// Stand-in under the R8 name com.airbnb.epoxy.p for Epoxy's EpoxyController; addInternal is opened
// to the decompiled models, which add themselves.
package com.airbnb.epoxy;

public abstract class p extends EpoxyController {

    @Override
    public void addInternal(EpoxyModel<?> modelToAdd) {
        super.addInternal(modelToAdd);
    }
}
