/*
 * Builds one Epoxy model per sticker on a grid page and forwards clicks to a callback. The items
 * list and the callbacks function live in delegates whose c overrides request a model build, and
 * they are reached through the properties array. A click on a model runs handleClick and then
 * onItemClicked, which passes the sticker to the callbacks function if one is set. Each model's
 * span size comes from computeSpanSize.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.fm_2;

import di.n;


import java.util.List;


public final class StickerItemEpoxyController extends EpoxyController {

    private final fi.a_2 callbacksDelegate;
    private final fi.a_2 itemsDelegate;

    public StickerItemEpoxyController() {
        ModelBuildDelegate modelBuildDelegateEpoxyController = new ModelBuildDelegate(this);
        itemsDelegate = modelBuildDelegateEpoxyController;
        callbacksDelegate = new fm_2(null) {
            @Override
            public final void c(kotlin.reflect.KProperty property) {
                Intrinsics.checkNotNullParameter(property, "property");
                StickerItemEpoxyController.this.requestModelBuild();
            }
        };
    }

    // Called by SpanSizeCallback to size each sticker cell.
    public static int computeSpanSize(int totalSpanCount, int position, int itemCount) {
        return spanSizeFor(totalSpanCount, position, itemCount);
    }

    // Called by StaleItemFilter when a sticker is clicked.
    public static void handleClick(
            StickerItemEpoxyController controller,
            StickerItem item,
            StickerItemViewModel stickerItemViewModel,
            StickerItemView stickerItemView,
            View view,
            int position
    ) {
        onItemClicked(controller, item, stickerItemViewModel, stickerItemView, view, position);
    }

    // The same entry point under the name StaleItemFilter calls.
    public static void onItemClick(StickerItemEpoxyController controller, StickerItem item,
            StickerItemViewModel stickerItemViewModel, StickerItemView stickerItemView, View view, int position) {
        handleClick(controller, item, stickerItemViewModel, stickerItemView, view, position);
    }

    // Five stickers per row.
    private static int spanSizeFor(int totalSpanCount, int position, int itemCount) {
        // This is integer division: with the five-span grid that StickerItemFragment sets up, 5 /
        // 5 gives one span per cell. Position and itemCount play no part, so every cell gets the
        // same size.
        return totalSpanCount / 5;
    }

    @Override
    public void buildModels() {
        // The items delegate starts from the empty list, so the grid stays empty until setItems is
        // called.
        for (StickerItem item : getItems()) {
            StickerItemViewModel model = new StickerItemViewModel();
            // The model id is the file name, so two stickers whose URLs end in the same name share
            // an id.
            model.id(item.fileName);
            model.setItem(item);
            // The lambda captures this loop's item, so each click reports the sticker its model
            // was built for, whatever position the model is at.
            model.setClickListener2((clicked, view, clickedView, position) -> handleClick(this, item,
                    (StickerItemViewModel) clicked, (StickerItemView) view, clickedView, position));
            model.spanSizeOverride(StickerItemEpoxyController::computeSpanSize);
            add(model);
        }
    }

    private static void onItemClicked(
            StickerItemEpoxyController controller,
            StickerItem item,
            StickerItemViewModel stickerItemViewModel,
            StickerItemView stickerItemView,
            View view,
            int position
    ) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Unlike the tab controller, a click here changes no state. It only reports the sticker,
        // and nothing happens when callbacks is null.
        Function1<StickerItem, kotlin.Unit> callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(item);
        }
    }

    public final Function1<StickerItem, kotlin.Unit> getCallbacks() {
        return (Function1<StickerItem, kotlin.Unit>) this.callbacksDelegate.b(this, properties[1]);
    }

    public final List<StickerItem> getItems() {
        return (List<StickerItem>) this.itemsDelegate.b(this, properties[0]);
    }

    public final void setCallbacks(Function1<? super StickerItem, kotlin.Unit> callbacks) {
        callbacksDelegate.a(this, callbacks, properties[1]);
    }

    public final void setItems(List<StickerItem> items) {
        // A null list is rejected here, while setCallbacks accepts null, which makes clicks do
        // nothing.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.a(this, items, properties[0]);
    }

    // Property references handed to the delegates: items, callbacks.
    static final kotlin.reflect.KProperty<Object>[] properties = new kotlin.reflect.KProperty[]{
            new n(StickerItemEpoxyController.class, "items", "getItems()Ljava/util/List;"),
            new n(StickerItemEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;"),
    };
}
