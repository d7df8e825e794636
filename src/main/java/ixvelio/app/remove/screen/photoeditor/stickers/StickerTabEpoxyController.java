/*
 * Builds one Epoxy model per sticker tab and tracks which tab is selected. Items, callbacks and
 * the selected tab each live in a delegate whose c override requests a model build, and they are
 * read and written through the shared properties array. A click on a tab's model goes through
 * handleClick to onItemClicked. That method marks the tab selected, then reports it and its
 * position to the callbacks function if one is set.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.fm_2;

import di.n;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StickerTabEpoxyController extends EpoxyController {

    private final fi.a_2 callbacksDelegate;
    private final fi.a_2 itemsDelegate;
    private final fi.a_2 selectedItemDelegate;

    public StickerTabEpoxyController() {
        ModelBuildDelegate modelBuildDelegateEpoxyController = new ModelBuildDelegate(this);
        itemsDelegate = modelBuildDelegateEpoxyController;
        callbacksDelegate = new fm_2(null) {
            @Override
            public final void c(kotlin.reflect.KProperty property) {
                Intrinsics.checkNotNullParameter(property, "property");
                StickerTabEpoxyController.this.requestModelBuild();
            }
        };
        // The selection starts as null, so no tab is highlighted until one is set or clicked.
        selectedItemDelegate = new fm_2(null) {
            @Override
            public final void c(kotlin.reflect.KProperty property) {
                Intrinsics.checkNotNullParameter(property, "property");
                StickerTabEpoxyController.this.requestModelBuild();
            }
        };
    }

    @Override
    public void buildModels() {
        // The items delegate starts from the empty list, so the first build adds no models.
        for (StickerTab item : getItems()) {
            var model = new StickerTabViewModel();
            // The id is the tab's full string form, which includes its sticker list, icon URL and
            // resource id, so tabs with equal data get the same id.
            model.id(item.toString());
            model.setItem(item);
            // Selection is matched by equals, not by identity, so a rebuilt but equal StickerTab
            // still shows as selected. When the selection is null, every tab is unselected.
            model.setItemSelected(Intrinsics.areEqual(getSelectedItem(), item));
            model.setClickListener((clicked, view, clickedView, position) -> handleClick(this, item,
                    (StickerTabViewModel) clicked, (StickerTabView) view, clickedView, position));
            add(model);
        }
    }

    // Called by DispatchTask when a tab is clicked.
    public static void handleClick(
            StickerTabEpoxyController controller,
            StickerTab item,
            StickerTabViewModel model,
            StickerTabView tabViewItem,
            View view,
            int position
    ) {
        onItemClicked(controller, item, model, tabViewItem, view, position);
    }

    // The same entry point under the name DispatchTask calls.
    public static void onTabClick(StickerTabEpoxyController controller, StickerTab item, StickerTabViewModel model,
            StickerTabView tabViewItem, View view, int position) {
        handleClick(controller, item, model, tabViewItem, view, position);
    }

    private static final void onItemClicked(
            StickerTabEpoxyController controller,
            StickerTab item,
            StickerTabViewModel model,
            StickerTabView tabViewItem,
            View view,
            int position
    ) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The tab is stored as selected before the callback runs, so the callback already sees it
        // through getSelectedItem.
        controller.setSelectedItem(item);
        Function2<StickerTab, Integer, Unit> callbacks = controller.getCallbacks();
        // When no callbacks are set, a click only changes the selection.
        if (callbacks != null) {
            callbacks.invoke(item, position);
        }
    }

    public final Function2<StickerTab, Integer, Unit> getCallbacks() {
        return (Function2<StickerTab, Integer, Unit>) this.callbacksDelegate.b(this, properties[1]);
    }

    public final List<StickerTab> getItems() {
        return (List<StickerTab>) this.itemsDelegate.b(this, properties[0]);
    }

    public final StickerTab getSelectedItem() {
        return (StickerTab) this.selectedItemDelegate.b(this, properties[2]);
    }

    public final void setCallbacks(Function2<? super StickerTab, ? super Integer, Unit> p) {
        callbacksDelegate.a(this, p, properties[1]);
    }

    public final void setItems(List<StickerTab> items) {
        // A null list is rejected here, while the callbacks and selection setters accept null.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.a(this, items, properties[0]);
    }

    public final void setSelectedItem(StickerTab selectedItem) {
        selectedItemDelegate.a(this, selectedItem, properties[2]);
    }

    // Property references handed to the delegates: items, callbacks, selectedItem.
    static final kotlin.reflect.KProperty<Object>[] properties = new kotlin.reflect.KProperty[]{
            new n(StickerTabEpoxyController.class, "items", "getItems()Ljava/util/List;"),
            new n(StickerTabEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function2;"),
            new n(StickerTabEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/stickers/StickerTab;"),
    };
}
