// Stand-in under the R8 name com.airbnb.epoxy.n0_2 for Epoxy's OnModelClickListener, whose onClick
// the decompiled listeners implement as c.
package com.airbnb.epoxy;

import android.view.View;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface n0_2 extends OnModelClickListener {

    void c(u_2 model, Object parentView, View clickedView, int position);

    @Override
    default void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        c((u_2) model, parentView, clickedView, position);
    }
}
