/*
 * Full-screen dialog for typing a text layer, sizing it with a slider and coloring it from a row
 * of swatches or a color picker. The text and style come from properties kept under "text_value"
 * and "text_style". onViewCreated copies them into the edit field and slider, attaches the lazily
 * built TextColorEpoxyController, and wires the done button and the size slider. As the
 * controller's Callbacks, the fragment recolors the edit field on a swatch tap and opens
 * ColorPickerDialog for the add-color tile. The binding exists only from onCreateView on.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.ua_2;
import com.google.android.material.slider.Slider;

import app.dialog.ViewClickListener;

import colorpicker.ColorPickerDialog;

import kotlin.Lazy;
import kotlin.Unit;

import databinding.TextEditorDialogBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.PropertyReference;
import runtime.ReflectionSupport;

import ixvelio.app.remove.R;

import textstyle.TextStyle;

public final class TextEditorDialogFragment extends DialogFragment implements TextColorEpoxyController.Callbacks {
    public static final Companion Companion;
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Set in onCreateView and read through getBinding, which throws while it is still null.
     */
    public TextEditorDialogBinding binding;
    public final Lazy colorController;
    public kotlin.jvm.functions.Function2<? super String, ? super TextStyle, kotlin.Unit> onTextSubmit;
    public final PreferenceProperty textValue = new PreferenceProperty("text_value", "");
    public final PreferenceProperty textItem;

    static {
        // Index 0 is textValue and 1 is textItem; the getters and setters below pick the matching
        // entry.
        KProperty[] properties = new KProperty[2];
        PropertyReference textValueReference = new PropertyReference(TextEditorDialogFragment.class, "textValue", "getTextValue()Ljava/lang/String;");
        ReflectionSupport.factory.getClass();
        properties[0] = textValueReference;
        properties[1] = new PropertyReference(TextEditorDialogFragment.class, "textItem",
                "getTextItem()Lsnapedit/app/remove/customview/layer/editor/TextStyleBuilder;");
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public TextEditorDialogFragment() {
        TextStyle textStyle = new TextStyle("text_item", 0.0F, 0, 254);
        this.textItem = new PreferenceProperty("text_style", textStyle);
        // Creates the color list controller on first access.
        final class ColorControllerInitializer extends Lambda implements Function0 {
            public ColorControllerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TextColorEpoxyController controller = new TextColorEpoxyController();
                // Twenty fixed colors, all in "#RRGGBB" form, so Color.parseColor in
                // onColorSelected accepts every one of them.
                controller.setColors(ua_2.j(new String[]{"#000000", "#FFFFFF", "#967BB6", "#9B4F96", "#DA70D6",
                        "#FFC0CB", "#FFDAB9", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00",
                        "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"}));
                // The fragment itself receives both swatch taps and the add-color tap.
                controller.setCallbacks(TextEditorDialogFragment.this);
                return controller;
            }
        }
        this.colorController = oi0.g(new ColorControllerInitializer());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_text_editor, viewGroup, false);
        int id = R.id.bottom_view;
        // id tracks the lookup under way, so when one returns null the exception at the end names
        // that view; for example, a layout without btn_done reports R.id.btn_done.
        LinearLayout linearLayout = (LinearLayout) oi0.d(R.id.bottom_view, inflate);
        if (linearLayout != null) {
            id = R.id.btn_done;
            TextView textView = (TextView) oi0.d(R.id.btn_done, inflate);
            if (textView != null) {
                id = R.id.container_color;
                LinearLayout linearLayout2 = (LinearLayout) oi0.d(R.id.container_color, inflate);
                if (linearLayout2 != null) {
                    id = R.id.edt_text;
                    EditText editText = (EditText) oi0.d(R.id.edt_text, inflate);
                    if (editText != null) {
                        id = R.id.rv_color;
                        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) oi0.d(R.id.rv_color, inflate);
                        if (epoxyRecyclerView != null) {
                            id = R.id.slider_text_size;
                            Slider slider = (Slider) oi0.d(R.id.slider_text_size, inflate);
                            if (slider != null) {
                                this.binding = new TextEditorDialogBinding((ConstraintLayout) inflate, textView, editText, epoxyRecyclerView, slider);
                                ConstraintLayout constraintLayout = getBinding().root;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Before the dialog exists there is no window to size.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // -1 is MATCH_PARENT for width and height, and the zero-alpha ColorDrawable makes the
        // window background transparent, so only the layout draws.
        window.setLayout(-1, -1);
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        window2.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextEditorDialogBinding boundSize = getBinding();
        // The stored text size has to lie within the slider's value range, which Slider enforces.
        boundSize.sliderTextSize.setValue(getTextItem().textSize);
        TextEditorDialogBinding textBinding = getBinding();
        KProperty<Object> textValuePropertyBuilder = $$delegatedProperties[0];
        String textValue = (String) this.textValue.getValue(this, textValuePropertyBuilder);
        TextView textView = textBinding.edtText;
        textView.setText(textValue);
        textView.setTextSize(getTextItem().textSize);
        textView.setTextColor(getTextItem().textColor);
        EpoxyRecyclerView epoxyRecyclerView = getBinding().rvColor;
        // The first access here builds the controller, sets its twenty colors and links the
        // callbacks.
        TextColorEpoxyController controller = (TextColorEpoxyController) colorController.getValue();
        epoxyRecyclerView.setController(controller);
        epoxyRecyclerView.setItemSpacingDp(8);
        TextEditorDialogBinding bindingColorController = getBinding();
        bindingColorController.btnDone.setOnClickListener(new ViewClickListener(this, 7));
        TextEditorDialogBinding slider = getBinding();

        // The listener is added after the slider value is set, so restoring the stored size does
        // not fire it.
        final TextSizeSliderListener textSizeSliderListener = new TextSizeSliderListener(this);
        slider.sliderTextSize.addOnChangeListener(textSizeSliderListener);
    }

    @Override
    public void onAddColorClick() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // A result is delivered only while the view lifecycle is at least started, and the
        // listener is removed when that lifecycle is destroyed.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Applies the hex color picked in the color picker dialog.
        final class ColorPickedHandler extends Lambda implements Function1 {
            public ColorPickedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String color = (String) o;
                Intrinsics.checkNotNullParameter(color, "colorHex");
                // The picker returns hex digits without the hash; for example, "FF7F50" becomes
                // "#FF7F50" before parsing.
                String finalColor = "#".concat(color);
                Companion companion = TextEditorDialogFragment.Companion;
                TextEditorDialogFragment fragment = TextEditorDialogFragment.this;
                ((TextColorEpoxyController) fragment.colorController.getValue()).setSelectedItem(finalColor);
                fragment.getBinding().edtText.setTextColor(Color.parseColor(finalColor));
                return Unit.INSTANCE;
            }
        }
        ColorPickedHandler colorSelectedHandler = new ColorPickedHandler();
        // Registering again under the same request key replaces the earlier listener, so opening
        // the picker repeatedly still leaves a single handler.
        childFragmentManager.setFragmentResultListener(ColorPickerDialog.REQUEST_KEY, owner, (key, result) -> colorSelectedHandler.invoke(result.getString(ColorPickerDialog.RESULT_COLOR)));
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog.show(childFragmentManager, null);
    }

    @Override
    public void onColorSelected(String str) {
        Intrinsics.checkNotNullParameter(str, "color");
        // The controller has already stored the selection before calling here, so only the edit
        // field's color changes; a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        getBinding().edtText.setTextColor(Color.parseColor(str));
    }

    public static final class Companion {
    }

    public final TextEditorDialogBinding getBinding() {
        TextEditorDialogBinding dialogTextEditorBinding = this.binding;
        if (dialogTextEditorBinding != null) {
            return dialogTextEditorBinding;
        }
        // Reached when getBinding is called before onCreateView has set the binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final TextStyle getTextItem() {
        TextStyle textStyleBuilder = (TextStyle) this.textItem.getValue(this, $$delegatedProperties[1]);
        return textStyleBuilder;
    }

    // The editor's names for the text and style kept under "text_value" and "text_style".
    public final String getInputText() {
        return (String) this.textValue.getValue(this, $$delegatedProperties[0]);
    }

    public final void setInputText(String text) {
        this.textValue.setValue(this, $$delegatedProperties[0], text);
    }

    // The click handler's name for getTextItem.
    public final TextStyle getTextStyle() {
        return getTextItem();
    }

    /**
     * Reads the same "text_style" value as getTextItem; setInitialTextStyle writes it.
     */
    public final TextStyle getInitialTextStyle() {
        return getTextItem();
    }

    public final void setInitialTextStyle(TextStyle textStyle) {
        this.textItem.setValue(this, $$delegatedProperties[1], textStyle);
    }
}
