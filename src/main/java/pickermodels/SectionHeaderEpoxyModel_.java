/*
 * Concrete header model built by the picker controllers. Its chained setters mark a change before
 * writing a field, adding it runs the debug validation, and the bind hooks check that the fields
 * stayed the same after adding. equals and hashCode cover all three fields, so Epoxy's diffing
 * rebinds a header when any of them changes.
 */
package pickermodels;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model class for SectionHeaderEpoxyModel, written the way Epoxy's processor writes it (the processor is not part
 * of this build).
 */
public class SectionHeaderEpoxyModel_ extends SectionHeaderEpoxyModel implements GeneratedModel<SectionHeaderEpoxyModel.Holder> {

    public SectionHeaderEpoxyModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SectionHeaderEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SectionHeaderEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected SectionHeaderEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new SectionHeaderEpoxyModel.Holder();
    }

    public SectionHeaderEpoxyModel_ title(String title) {
        // onMutation runs first, so a change that Epoxy rejects by throwing leaves the field
        // untouched.
        onMutation();
        this.title = title;
        return this;
    }

    public SectionHeaderEpoxyModel_ iconRes(int iconRes) {
        onMutation();
        this.iconRes = iconRes;
        return this;
    }

    public SectionHeaderEpoxyModel_ countText(String countText) {
        onMutation();
        this.countText = countText;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SectionHeaderEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        SectionHeaderEpoxyModel_ that = (SectionHeaderEpoxyModel_) o;
        // Null-safe comparison: two null titles or counts are equal, and a null and a non-null one
        // differ; iconRes -1 only equals -1.
        if ((title != null ? !title.equals(that.title) : that.title != null)
                || iconRes != that.iconRes
                || (countText != null ? !countText.equals(that.countText) : that.countText != null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with base hash s, title and countText null and iconRes -1, the result is
        // 31*(31*(31*s)-1) = 29791*s - 31; int overflow just wraps.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + iconRes;
        result = 31 * result + (countText != null ? countText.hashCode() : 0);
        return result;
    }
}
