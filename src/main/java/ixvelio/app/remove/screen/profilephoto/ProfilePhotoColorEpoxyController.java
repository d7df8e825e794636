/*
 * Builds the list of color swatches from three delegated properties: the color strings, the
 * selected color and a click callback. Each setter goes through a delegate whose c override calls
 * requestModelBuild. buildModels then emits one ColorItemModel for each color and marks the one
 * equal to selectedItem. A click sets selectedItem, which requests a rebuild with the new mark,
 * and then passes the color to the callback if one is set.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.view.View;

import com.google.android.gms.internal.ads.fm_2;

import java.util.List;

import app.ui.listeners.ColorItemModel;
import app.ui.listeners.ColorItemView;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePhotoColorEpoxyController extends com.airbnb.epoxy.p {
    /**
     * KProperty handles for selectedItem, callbacks and colors, in that order; each getter and
     * setter passes its own index to its delegate.
     */
    static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    /**
     * Starts at null, so no swatch is marked until a color is chosen.
     */
    private final fi.a_2 selectedItemDelegate = new fm_2(null) {
        @Override
        public final void c(kotlin.reflect.KProperty property) {
            ProfilePhotoColorEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts at null; until setCallbacks runs, clicks still change the selection but notify no
     * one.
     */
    private final fi.a_2 callbacksDelegate = new fm_2(null) {
        @Override
        public final void c(kotlin.reflect.KProperty property) {
            ProfilePhotoColorEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts as the empty list, so buildModels adds nothing until colors are set.
     */
    private final fi.a_2 colorsDelegate = new ColorListDelegate(this);

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[3];
        properties[0] = new di.n(ProfilePhotoColorEpoxyController.class, "selectedItem",
                "getSelectedItem()Ljava/lang/String;");
        properties[1] = new di.n(ProfilePhotoColorEpoxyController.class, "callbacks",
                "getCallbacks()Lkotlin/jvm/functions/Function1;");
        properties[2] = new di.n(ProfilePhotoColorEpoxyController.class, "colors", "getColors()Ljava/util/List;");
        $$delegatedProperties = properties;
    }
    
    public ProfilePhotoColorEpoxyController() {
        super();
    }

    /**
     * Static entry point that each model's click listener calls; it forwards the arguments
     * unchanged to handleColorClick.
     */
    public static void dispatchColorClick(ProfilePhotoColorEpoxyController controller, String color, ColorItemModel model,
            ColorItemView view, View clickedView, int position) {
        handleColorClick(controller, color, model, view, clickedView, position);
    }
    
    public final String getSelectedItem() {
        return (String) selectedItemDelegate.b(this, $$delegatedProperties[0]);
    }
    
    public final void setSelectedItem(String p0) {
        selectedItemDelegate.a(this, p0, $$delegatedProperties[0]);
    }
    
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> getCallbacks() {
        return (kotlin.jvm.functions.Function1) callbacksDelegate.b(this, $$delegatedProperties[1]);
    }
    
    public final void setCallbacks(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> p0) {
        callbacksDelegate.a(this, p0, $$delegatedProperties[1]);
    }
    
    public final List<String> getColors() {
        return (List) colorsDelegate.b(this, $$delegatedProperties[2]);
    }
    
    public final void setColors(List<String> p0) {
        colorsDelegate.a(this, p0, $$delegatedProperties[2]);
    }
    
    @Override
    public void buildModels() {
        colorViews();
    }
    
    private final void colorViews() {
        // An empty color list adds no models at all.
        if (getColors().isEmpty()) {
            return;
        }
        for (String s : getColors()) {
            ColorItemModel model = new ColorItemModel();
            // The color string is the model id, so two equal color strings get the same id.
            model.id(s);
            // Intrinsics.areEqual also handles null: while selectedItem is null no swatch is
            // marked, and with "#FFFFFF" selected only the swatch whose string equals "#FFFFFF" is
            // marked.
            model.itemSelected(Intrinsics.areEqual(s, getSelectedItem()));
            model.color(s);
            model.applyDefaults();
            // The lambda captures s, so each swatch reports its own color whatever its position.
            model.clickListener((clicked, parentView, clickedView, position) ->
                    dispatchColorClick(this, s, clicked, parentView, clickedView, position));
            add(model);
        }
    }
    
    private static final void handleColorClick(ProfilePhotoColorEpoxyController this$0, String it, ColorItemModel model,
            ColorItemView view, View view2, int position) {
        // The selection is stored first, which requests the rebuild, so the callback runs with the
        // new color already held as selectedItem.
        this$0.setSelectedItem(it);
        kotlin.jvm.functions.Function1<String, kotlin.Unit> callbacks = this$0.getCallbacks();
        // The null check lets clicks work before setCallbacks has been called.
        if (callbacks != null) {
            callbacks.invoke(it);
        }
    }
}
