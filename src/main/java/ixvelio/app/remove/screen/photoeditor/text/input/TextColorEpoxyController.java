/*
 * Builds the color row of the text editor: one add-color tile, followed by one tile per color
 * string, with the tile equal to selectedItem marked. selectedItem, callbacks and colors are
 * delegated properties whose c overrides call requestModelBuild. Taps come back through the static
 * entry points. A color tap stores the selection before notifying Callbacks, and the add-color tap
 * only forwards to Callbacks.onAddColorClick. Callbacks may be null, in which case a color tap
 * only changes the selection.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.fm_2;

import delegates.PropertyDelegate;

import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import runtime.PropertyReference;
import runtime.ReflectionSupport;

import app.callbacks2.ImpressionSender;

import app.ui.listeners.ActionClickListener2;

public final class TextColorEpoxyController extends EpoxyController {
    /**
     * Property references handed to the delegates: index 0 is selectedItem, 1 is callbacks and 2
     * is colors. Each getter and setter below must use its own index.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Its c override asks for a model build, so the selection marks on the tiles can follow the
     * stored value.
     */
    private final PropertyDelegate selectedItemDelegate = new fm_2(null) {
        @Override
        public void c(KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            TextColorEpoxyController.this.requestModelBuild();
        }
    };
    private final PropertyDelegate callbacksDelegate = new fm_2(null) {
        @Override
        public void c(KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            TextColorEpoxyController.this.requestModelBuild();
        }
    };
    private final PropertyDelegate colorsDelegate = new ColorsObservableProperty(this);

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference selectedItemReference = new PropertyReference(TextColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;");
        ReflectionSupport.factory.getClass();
        properties[0] = selectedItemReference;
        properties[1] = new PropertyReference(TextColorEpoxyController.class, "callbacks",
                "getCallbacks()Lsnapedit/app/remove/screen/photoeditor/text/input/TextColorEpoxyController$Callbacks;");
        properties[2] = new PropertyReference(TextColorEpoxyController.class, "colors", "getColors()Ljava/util/List;");
        $$delegatedProperties = properties;
    }

    /**
     * Implemented by TextEditorDialogFragment. onColorSelected receives the tapped list string
     * unchanged, while onAddColorClick carries nothing and leaves the picking to the implementer.
     */
    public interface Callbacks {

        void onAddColorClick();

        void onColorSelected(String color);
    }

    // Entry points used by the click listener classes.
    public static void onColorItemClick(TextColorEpoxyController controller, String color, TextColorItemModel model, TextColorItemView itemView, View view, int position) {
        colorViews$lambda$4$lambda$3$lambda$2(controller, color, model, itemView, view, position);
    }

    public static void onColorPickerClick(TextColorEpoxyController controller, View view) {
        colorPickerView$lambda$6$lambda$5(controller, view);
    }

    // the add-color item's click (ActionClickListener2 type 7)
    public static void onPickerClick(TextColorEpoxyController controller, View view) {
        onColorPickerClick(controller, view);
    }

    private final void colorPickerView() {
        TextAddColorItemModel textAddColorItemViewModel_ = new TextAddColorItemModel();
        textAddColorItemViewModel_.withColorPickerId();
        textAddColorItemViewModel_.withClickListener(new ActionClickListener2(this, 7));
        add(textAddColorItemViewModel_);
    }

    private static final void colorPickerView$lambda$6$lambda$5(TextColorEpoxyController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.onAddColorClick();
        }
    }

    private final void colorViews() {
        // With an empty list, only the add-color tile is built.
        if (getColors().isEmpty()) return;

        for (final String it : getColors()) {
            TextColorItemModel textColorItemViewModel_ = new TextColorItemModel();
            textColorItemViewModel_.m(it);
            // Example: with selectedItem "#FF0000", only the "#FF0000" tile is marked. A null
            // selection, or one not in the list, marks none, and a string listed twice would be
            // marked twice.
            textColorItemViewModel_.withItemSelected(Intrinsics.areEqual(it, getSelectedItem()));
            textColorItemViewModel_.withColor(it);
            // A new ImpressionSender is made on every build; TextColorItemModel compares listeners
            // only by presence, so this alone does not count as a change.
            textColorItemViewModel_.withClickListener(new ImpressionSender(this, it));
            add(textColorItemViewModel_);
        }
    }

    private static final void colorViews$lambda$4$lambda$3$lambda$2(TextColorEpoxyController this$0, String $it, TextColorItemModel textColorItemViewModel_, TextColorItemView textColorItemView, View view, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($it, "$it");
        // The selection is stored even when callbacks is null, so the stored value reflects a tap
        // without any listener; the callback then receives the same string.
        this$0.setSelectedItem($it);
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.onColorSelected($it);
        }
    }

    @Override
    public void buildModels() {
        // The add-color tile is added first, so it sits at the start of the row ahead of every
        // color.
        colorPickerView();
        colorViews();
    }

    public final String getSelectedItem() {
        return (String) this.selectedItemDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setSelectedItem(String str) {
        this.selectedItemDelegate.setValue(this, str, $$delegatedProperties[0]);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, callbacks, $$delegatedProperties[1]);
    }

    public final List<String> getColors() {
        return (List) this.colorsDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setColors(List<String> list) {
        // Null is rejected; an empty list shows only the add-color tile.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.colorsDelegate.setValue(this, list, $$delegatedProperties[2]);
    }
}
