/*
 * Builds the row of print size options from a list of ProfilePhotoRatio items, marks the one equal
 * to the selected ratio and reports clicks to an optional callback. The items, selectedItem and
 * callbacks properties live in delegates whose c override calls requestModelBuild, so every
 * assignment, including the one PhotoResultListener makes, requests a rebuild of the row.
 * buildModels turns each ratio into a RatioEpoxyModel whose click goes through dispatchRatioClick
 * to handleRatioClick. handleRatioClick stores the selection and then calls the callback.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.view.View;

import com.google.android.gms.internal.ads.fm_2;

import java.util.List;

import ixvelio.app.remove.data.ProfilePhotoConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePhotoRatioEpoxyController extends com.airbnb.epoxy.p {
    /**
     * Indexes 0, 1 and 2 hold selectedItem, callbacks and items; the delegates receive them as the
     * property being read or written.
     */
    static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    /**
     * Null until something selects a ratio, so no option starts out marked.
     */
    private final fi.a_2 selectedItemDelegate = new fm_2(null) {
        @Override
        public final void c(kotlin.reflect.KProperty property) {
            ProfilePhotoRatioEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Null until setCallbacks runs; until then handleRatioClick only updates the selection.
     */
    private final fi.a_2 callbacksDelegate = new fm_2(null) {
        @Override
        public final void c(kotlin.reflect.KProperty property) {
            ProfilePhotoRatioEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts as the empty list through RatioListDelegate, whose c override also requests a
     * rebuild.
     */
    private final fi.a_2 itemsDelegate = new RatioListDelegate(this);

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[3];
        properties[0] = new di.n(ProfilePhotoRatioEpoxyController.class, "selectedItem",
                "getSelectedItem()Lsnapedit/app/remove/data/ProfilePhotoConfig$ProfilePhotoRatio;");
        properties[1] = new di.n(ProfilePhotoRatioEpoxyController.class, "callbacks",
                "getCallbacks()Lkotlin/jvm/functions/Function1;");
        properties[2] = new di.n(ProfilePhotoRatioEpoxyController.class, "items", "getItems()Ljava/util/List;");
        $$delegatedProperties = properties;
    }
    
    public ProfilePhotoRatioEpoxyController() {
        super();
    }

    /**
     * Forwards the arguments unchanged to handleRatioClick; the model click lambdas call this
     * method.
     */
    public static void dispatchRatioClick(ProfilePhotoRatioEpoxyController controller,
            ProfilePhotoConfig.ProfilePhotoRatio ratio, RatioEpoxyModel model, RatioItemView view, View clickedView,
            int position) {
        handleRatioClick(controller, ratio, model, view, clickedView, position);
    }
    
    // The same entry point under the name RatioClickCallback calls.
    public static void onRatioClick(ProfilePhotoRatioEpoxyController controller,
            ProfilePhotoConfig.ProfilePhotoRatio ratio, RatioEpoxyModel model, RatioItemView view, View clickedView,
            int position) {
        dispatchRatioClick(controller, ratio, model, view, clickedView, position);
    }

    public final ProfilePhotoConfig.ProfilePhotoRatio getSelectedItem() {
        return (ProfilePhotoConfig.ProfilePhotoRatio) selectedItemDelegate.b(this, $$delegatedProperties[0]);
    }
    
    public final void setSelectedItem(ProfilePhotoConfig.ProfilePhotoRatio p0) {
        selectedItemDelegate.a(this, p0, $$delegatedProperties[0]);
    }
    
    public final kotlin.jvm.functions.Function1<ProfilePhotoConfig.ProfilePhotoRatio, kotlin.Unit> getCallbacks() {
        return (kotlin.jvm.functions.Function1) callbacksDelegate.b(this, $$delegatedProperties[1]);
    }
    
    public final void setCallbacks(kotlin.jvm.functions.Function1<? super ProfilePhotoConfig.ProfilePhotoRatio, kotlin.Unit> p0) {
        callbacksDelegate.a(this, p0, $$delegatedProperties[1]);
    }
    
    public final List<ProfilePhotoConfig.ProfilePhotoRatio> getItems() {
        return (List) itemsDelegate.b(this, $$delegatedProperties[2]);
    }
    
    public final void setItems(List<ProfilePhotoConfig.ProfilePhotoRatio> p0) {
        itemsDelegate.a(this, p0, $$delegatedProperties[2]);
    }
    
    @Override
    public void buildModels() {
        colorViews();
    }
    
    private final void colorViews() {
        // An empty item list returns before any model is added; otherwise models are added in list
        // order.
        if (getItems().isEmpty()) {
            return;
        }
        for (ProfilePhotoConfig.ProfilePhotoRatio ratio : getItems()) {
            RatioEpoxyModel model = new RatioEpoxyModel();
            // The id comes from ratio.toString(), so two ratios with the same string form share an
            // id.
            model.id(ratio.toString());
            // The mark depends on ProfilePhotoRatio's equals rather than on identity, so a
            // separately built ratio marks an option only when equals says the two match.
            model.itemSelected(Intrinsics.areEqual(ratio, getSelectedItem()));
            model.item(ratio);
            // The lambda captures this ratio, so a click reports the item the model was built for.
            model.clickListener((clicked, parentView, clickedView, position) ->
                    dispatchRatioClick(this, ratio, clicked, parentView, clickedView, position));
            add(model);
        }
    }
    
    private static final void handleRatioClick(ProfilePhotoRatioEpoxyController this$0,
            ProfilePhotoConfig.ProfilePhotoRatio it, RatioEpoxyModel model, RatioItemView view, View view2,
            int position) {
        // Storing the selection first requests a rebuild that moves the mark; the callback then
        // receives the same ratio.
        this$0.setSelectedItem(it);
        kotlin.jvm.functions.Function1<ProfilePhotoConfig.ProfilePhotoRatio, kotlin.Unit> callbacks = this$0.getCallbacks();
        // With no callback set, a click only moves the mark.
        if (callbacks != null) {
            callbacks.invoke(it);
        }
    }
}
