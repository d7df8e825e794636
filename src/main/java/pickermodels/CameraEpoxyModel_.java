/*
 * Adds holder creation, a chained clickListener setter and diff equality to CameraEpoxyModel.
 * addTo adds the model and then sets up debug validation, and the two bind hooks check that the
 * model did not change after it was added or while it was binding.
 */
package pickermodels;

import android.view.ViewParent;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model class for CameraEpoxyModel, written the way Epoxy's processor writes it (the processor is not part
 * of this build).
 */
public class CameraEpoxyModel_ extends CameraEpoxyModel implements GeneratedModel<CameraEpoxyModel.Holder> {

    public CameraEpoxyModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CameraEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CameraEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected CameraEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new CameraEpoxyModel.Holder();
    }

    public CameraEpoxyModel_ clickListener(View.OnClickListener clickListener) {
        // onMutation runs first so a change to an already-added model is refused before the field
        // changes.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CameraEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        CameraEpoxyModel_ that = (CameraEpoxyModel_) o;
        // Only the presence of a listener is compared, so two tiles that both have one are equal
        // and a new listener instance alone does not make Epoxy rebind.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
}
