/*
 * Epoxy controller for the ratio picker. It emits one CropRatioItemModel per ratio, marks the
 * selected one and routes taps to the Callbacks listener. ratios, selectedRatio and callbacks are
 * delegated properties, and each delegate calls requestModelBuild in its c override.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.view.View;

import callbacks.CallbackListener;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.fm_2;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;
import java.util.Objects;

import jvminternal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class RatioEpoxyController extends EpoxyController {
    /**
     * Property references for the delegates, indexed 0 for ratios, 1 for selectedRatio and 2 for
     * callbacks. Each getter and setter must pass the matching entry.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Starts null, so a tap before setCallbacks only changes the selection.
     */
    private final ReadWriteProperty callbacks$delegate = new fm_2(null) {
        @Override
        public final void c(KProperty property) {
            RatioEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty ratios$delegate = new RatioEpoxyController$RatiosDelegate(this);
    /**
     * Starts null, so no item is highlighted until a ratio is selected.
     */
    private final ReadWriteProperty selectedRatio$delegate = new fm_2(null) {
        @Override
        public final void c(KProperty property) {
            RatioEpoxyController.this.requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;");
        properties[1] = new MutablePropertyReference1Impl(RatioEpoxyController.class, "selectedRatio",
                "getSelectedRatio()Lsnapedit/app/remove/screen/removebg/crop/Ratio;");
        properties[2] = new MutablePropertyReference1Impl(RatioEpoxyController.class, "callbacks",
                "getCallbacks()Lsnapedit/app/remove/screen/removebg/crop/RatioEpoxyController$Callbacks;");
        $$delegatedProperties = properties;
    }

    public interface Callbacks {
        void onRatioSelected(Ratio ratio);
    }

    /**
     * Public entry that forwards a tap on a ratio item to the private handler below.
     */
    public static void handleRatioClick(RatioEpoxyController controller, Ratio ratio, View view) {
        buildModels$lambda$4$lambda$3$lambda$2(controller, ratio, view);
    }

    /**
     * Notifies the listener first, then stores the tapped ratio as the selection. The listener,
     * for example RatioClickListener, therefore runs before the selection changes.
     */
    private static final void buildModels$lambda$4$lambda$3$lambda$2(RatioEpoxyController this$0, Ratio $ratio, View view) {
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.onRatioSelected($ratio);
        }
        this$0.setSelectedRatio($ratio);
    }

    @Override
    public void buildModels() {
        String str;
        // Items are emitted in the order the ratio list holds them.
        for (Ratio ratio : getRatios()) {
            if (Objects.equals(ratio, Ratio.FreeRatio.INSTANCE)) {
                str = "free";
            } else if (Objects.equals(ratio, Ratio.OriginalRatio.INSTANCE)) {
                str = "original";
            } else if (ratio instanceof Ratio.CustomRatio) {
                Ratio.CustomRatio customRatio = (Ratio.CustomRatio) ratio;
                // For example, CustomRatio(16, 9) gets the ID "16-9", so two custom ratios with
                // the same width and height share an ID.
                str = customRatio.width + "-" + customRatio.height;
            } else {
                // Thrown for any Ratio type other than the three handled above, which aborts the
                // build.
                throw new NoWhenBranchMatchedException();
            }
            CropRatioItemModel cropRatioItemModel = new CropRatioItemModel();
            cropRatioItemModel.id(str);
            cropRatioItemModel.setRatio(ratio);
            // Compared with Objects.equals, so a null selection highlights no item.
            cropRatioItemModel.setItemSelected(Objects.equals(getSelectedRatio(), ratio));
            // The listener carries this controller and the item's ratio.
            cropRatioItemModel.setClickListener(new CallbackListener(this, 2, ratio));
            add(cropRatioItemModel);
        }
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacks$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final List<Ratio> getRatios() {
        return (List) this.ratios$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Ratio getSelectedRatio() {
        return (Ratio) this.selectedRatio$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks$delegate.setValue(this, $$delegatedProperties[2], callbacks);
    }

    public final void setRatios(List<? extends Ratio> list) {
        this.ratios$delegate.setValue(this, $$delegatedProperties[0], list);
    }

    public final void setSelectedRatio(Ratio ratio) {
        this.selectedRatio$delegate.setValue(this, $$delegatedProperties[1], ratio);
    }
}
