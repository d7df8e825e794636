/*
 * Fragment that shows one page of stickers in a five-column grid. onCreateView inflates and stores
 * the binding. onViewCreated depends on that binding to attach a grid layout manager and the
 * controller to the recycler view. Sticker clicks go from the controller to a
 * StickerItemSelectionHandler built with this fragment.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.ads.oi0;

import databinding.StickerItemsBinding;


import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts one page of the sticker grid. The controller is built inside the Function0 passed to oi0.g,
 * read back through getValue, and wired to StickerItemSelectionHandler.
 */
public final class StickerItemFragment extends Fragment {

    public final Lazy controller;
    public Function1<? super StickerItem, kotlin.Unit> callbacks;
    public List<StickerItem> items;
    public StickerItemsBinding binding;

    public StickerItemFragment() {
        controller = oi0.g(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                StickerItemEpoxyController itemEpoxyController = new StickerItemEpoxyController();
                itemEpoxyController.setCallbacks(new StickerItemSelectionHandler(StickerItemFragment.this));
                return itemEpoxyController;
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept in a field for onViewCreated to use.
        StickerItemsBinding inflated = StickerItemsBinding.inflate(inflater, container);
        binding = inflated;
        EpoxyRecyclerView recyclerView = inflated.rootView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.root");
        return recyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        StickerItemsBinding currentBinding = binding;
        // onViewCreated must run after onCreateView; if binding was never set, this throws an
        // uninitialized-property error instead of going on.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EpoxyRecyclerView recyclerView = currentBinding.recyclerView;
        recyclerView.getContext();
        // Five spans match computeSpanSize, which divides the span count by five, so each sticker
        // takes one span and each row holds five.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        // getValue returns the controller built by the Function0 above, with its callbacks already
        // set before it is attached.
        recyclerView.setController((StickerItemEpoxyController) controller.getValue());
    }
}
