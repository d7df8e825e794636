/*
 * Epoxy controller that lists sky backgrounds as selectable cards separated by 8dp spacers. Its
 * four properties (backgrounds, selectedItemId, isLoading, callbacks) are held in delegate objects
 * whose override of c requests a new model build. The static $$delegatedProperties array supplies
 * the property reference passed with every get and set. buildModels marks the card whose URL
 * equals selectedItemId, shows loading only on that card, and passes clicks on to
 * Callbacks.onBackgroundSelected.
 */
package ixvelio.app.remove.screen.skywizard;

import android.view.View;

import clicks.ModelClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.fm_2;
import com.google.android.gms.internal.ads.ua_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinjvm.PropertyReferenceImpl;
import kotlinjvm.ReflectionSupport;
import kotlinproperties.PropertyDelegate;
import kotlin.reflect.KProperty;

import ixvelio.app.remove.data.PhotoBackground;
import ixvelio.app.remove.screen.removebg.editbackground.Space8dpModel;

public final class SkyBackgroundSelectionController extends EpoxyController {
    /**
     * Indexes must match the getters and setters below: 0 backgrounds, 1 selectedItemId, 2
     * isLoading, 3 callbacks.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    private final PropertyDelegate backgrounds$delegate = new fm_2(null) {
        @Override
        public final void c(KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            SkyBackgroundSelectionController.this.requestModelBuild();
        }
    };
    private final PropertyDelegate selectedItemId$delegate = new fm_2(null) {
        @Override
        public final void c(KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            SkyBackgroundSelectionController.this.requestModelBuild();
        }
    };
    /**
     * Built in the constructor with Boolean.FALSE, where the other delegates get null, because
     * isLoading unboxes this delegate's value.
     */
    private final PropertyDelegate isLoading$delegate;
    private final PropertyDelegate callbacks$delegate;

    /**
     * Receives the background of the card that was clicked.
     */
    public interface Callbacks {
        void onBackgroundSelected(PhotoBackground photoBackground);
    }

    static {
        KProperty[] properties = new KProperty[4];
        PropertyReferenceImpl backgroundsProperty = new PropertyReferenceImpl(SkyBackgroundSelectionController.class, "backgrounds", "getBackgrounds()Ljava/util/List;");
        ReflectionSupport.factory.getClass();
        properties[0] = backgroundsProperty;
        properties[1] = new PropertyReferenceImpl(
                SkyBackgroundSelectionController.class, "selectedItemId", "getSelectedItemId()Ljava/lang/String;");
        properties[2] = new PropertyReferenceImpl(SkyBackgroundSelectionController.class, "isLoading", "isLoading()Z");
        properties[3] = new PropertyReferenceImpl(
                SkyBackgroundSelectionController.class,
                "callbacks",
                "getCallbacks()Lsnapedit/app/remove/screen/skywizard/SkyBackgroundSelectionController$Callbacks;");
        $$delegatedProperties = properties;
    }

    public SkyBackgroundSelectionController() {
        Boolean bool = Boolean.FALSE;
        this.isLoading$delegate = new SelectionChangeObserver(bool, this);
        this.callbacks$delegate = new fm_2(null) {
            @Override
            public final void c(KProperty property) {
                Intrinsics.checkNotNullParameter(property, "property");
                SkyBackgroundSelectionController.this.requestModelBuild();
            }
        };
    }

    public static void handleItemClick(SkyBackgroundSelectionController controller, SkyBackgroundItemViewModel model,
            SkyBackgroundItemView itemView, View view, int position) {
        buildModels$lambda$6$lambda$4$lambda$3(controller, model, itemView, view, position);
    }

    /**
     * Click handler body. It does nothing when no callbacks are set; otherwise it passes on the
     * model's background, which checkNotNullExpressionValue requires to be non-null.
     */
    private static final void buildModels$lambda$6$lambda$4$lambda$3(SkyBackgroundSelectionController this$0, SkyBackgroundItemViewModel skyBackgroundItemViewModel, SkyBackgroundItemView skyBackgroundItemView, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            PhotoBackground photoBackgroundPhotoBackground = skyBackgroundItemViewModel.photoBackground;
            Intrinsics.checkNotNullExpressionValue(photoBackgroundPhotoBackground, "model.photoBackground()");
            callbacks.onBackgroundSelected(photoBackgroundPhotoBackground);
        }
    }

    @Override
    public void buildModels() {
        // A null list builds no models at all.
        List<PhotoBackground> backgrounds = getBackgrounds();
        if (backgrounds != null) {
            int index = 0;
            Iterator<PhotoBackground> it = backgrounds.iterator();
            while (it.hasNext()) {
                int nextIndex = index + 1;
                // index only turns negative after int overflow, and that branch throws.
                if (index < 0) {
                    ua_2.q();
                    throw null;
                }
                PhotoBackground photoBackground = (PhotoBackground) it.next();
                // Selection is by URL. With selectedItemId null, no card is selected unless a
                // background's URL is also null.
                boolean isSelected = Intrinsics.areEqual(photoBackground.getUrl(), getSelectedItemId());
                SkyBackgroundItemViewModel skyBackgroundItemViewModel = new SkyBackgroundItemViewModel();
                // The URL becomes the model id, so two backgrounds with the same URL give two
                // models with the same id.
                skyBackgroundItemViewModel.id(photoBackground.getUrl());
                skyBackgroundItemViewModel.setPhotoBackground(photoBackground);
                // Loading shows only on the selected card; with isLoading true and nothing
                // selected, no card spins.
                skyBackgroundItemViewModel.setLoading(isLoading() && isSelected);
                skyBackgroundItemViewModel.setItemSelected(isSelected);
                skyBackgroundItemViewModel.setClickListener9(new ModelClickListener(this, 3));
                add(skyBackgroundItemViewModel);
                // The list is read again on each pass for its size. For three backgrounds, spacers
                // follow indexes 0 and 1, giving five models in all.
                List<PhotoBackground> backgrounds2 = getBackgrounds();
                Intrinsics.checkNotNull(backgrounds2);
                // No spacer after the last item
                if (index < backgrounds2.size() - 1) {
                    Space8dpModel space8dpModel = new Space8dpModel();
                    // The space_ prefix keeps a spacer's id different from the card id built from
                    // the same URL.
                    space8dpModel.id("space_" + photoBackground.getUrl());
                    add(space8dpModel);
                }
                index = nextIndex;
            }
        }
    }

    public final List<PhotoBackground> getBackgrounds() {
        return (List) this.backgrounds$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacks$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final String getSelectedItemId() {
        return (String) this.selectedItemId$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final boolean isLoading() {
        return ((Boolean) this.isLoading$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    /**
     * Each setter writes through its delegate, whose override of c requests a rebuild.
     */
    public final void setBackgrounds(List<PhotoBackground> list) {
        this.backgrounds$delegate.setValue(this, list, $$delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks$delegate.setValue(this, callbacks, $$delegatedProperties[3]);
    }

    public final void setLoading(boolean loading) {
        this.isLoading$delegate.setValue(this, Boolean.valueOf(loading), $$delegatedProperties[2]);
    }

    public final void setSelectedItemId(String str) {
        this.selectedItemId$delegate.setValue(this, str, $$delegatedProperties[1]);
    }
}
