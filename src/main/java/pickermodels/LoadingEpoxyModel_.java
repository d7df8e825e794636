/*
 * Concrete loading model the picker controllers create. Adding it registers it with the controller
 * and then runs Epoxy's debug validation, and both bind hooks check that the model was not changed
 * after it was added, so any change has to happen before addTo.
 */
package pickermodels;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model class for LoadingEpoxyModel, written the way Epoxy's processor writes it (the processor is not part
 * of this build).
 */
public class LoadingEpoxyModel_ extends LoadingEpoxyModel implements GeneratedModel<LoadingEpoxyModel.Holder> {

    public LoadingEpoxyModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LoadingEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LoadingEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each new view gets a fresh empty holder; Epoxy fills it through Holder.bindView once the
     * layout is inflated.
     */
    @Override
    protected LoadingEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new LoadingEpoxyModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // With no fields of its own, two loading models are equal when both are of this class and
        // the base model's comparison agrees.
        if (!(o instanceof LoadingEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        return result;
    }
}
