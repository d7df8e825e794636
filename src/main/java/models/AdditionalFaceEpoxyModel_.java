/*
 * Gives AdditionalFaceEpoxyModel its setters, equality and holder creation as an Epoxy generated
 * model. Each setter calls onMutation before writing its field and returns this, so calls chain;
 * addTo adds the model and then sets up debug validation, and the pre- and post-bind hooks check
 * that nothing changed after it was added. equals and hashCode decide whether Epoxy treats a
 * rebuilt model as changed and rebinds the cell, so a field left out of them would not refresh the
 * view. q, n and d reach onMutation, id and addWithDebugValidation under short names.
 */
package models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * Model class for AdditionalFaceEpoxyModel, written the way Epoxy's processor writes it (the
 * processor is not part of this build).
 */
public class AdditionalFaceEpoxyModel_ extends AdditionalFaceEpoxyModel implements GeneratedModel<AdditionalFaceEpoxyModel.Holder> {

    public AdditionalFaceEpoxyModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the model is already added when debug validation records its
        // state, which the two bind hooks then compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AdditionalFaceEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AdditionalFaceEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected AdditionalFaceEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new AdditionalFaceEpoxyModel.Holder();
    }

    public AdditionalFaceEpoxyModel_ face(String face) {
        // onMutation comes before the write, so Epoxy can refuse a change to an already-added
        // model before the field is altered.
        onMutation();
        this.face = face;
        return this;
    }

    public AdditionalFaceEpoxyModel_ faceId(int faceId) {
        onMutation();
        this.faceId = faceId;
        return this;
    }

    public AdditionalFaceEpoxyModel_ imagePath(String imagePath) {
        onMutation();
        this.imagePath = imagePath;
        return this;
    }

    public AdditionalFaceEpoxyModel_ subtitle(String subtitle) {
        onMutation();
        this.subtitle = subtitle;
        return this;
    }

    public AdditionalFaceEpoxyModel_ selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public AdditionalFaceEpoxyModel_ enabled(boolean enabled) {
        onMutation();
        this.enabled = enabled;
        return this;
    }

    public AdditionalFaceEpoxyModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public AdditionalFaceEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdditionalFaceEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        AdditionalFaceEpoxyModel_ that = (AdditionalFaceEpoxyModel_) o;
        // The primitive fields are compared first, before the null-aware string comparisons.
        if (faceId != that.faceId || selected != that.selected || enabled != that.enabled) return false;
        if (face != null ? !face.equals(that.face) : that.face != null) return false;
        if (imagePath != null ? !imagePath.equals(that.imagePath) : that.imagePath != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) return false;
        // Listeners count as equal when both are set or both are null, so a fresh lambda on every
        // build does not by itself make Epoxy rebind the cell.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (face != null ? face.hashCode() : 0);
        result = 31 * result + faceId;
        result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        // Hashes only whether a listener is set, so the hash agrees with equals, which ignores the
        // listener instance.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Mutation check before a field is set directly (the setters above do the same).
     */
    public void q() {
        onMutation();
    }

    /**
     * Same as id(key, otherKeys).
     */
    public AdditionalFaceEpoxyModel_ n(CharSequence key, CharSequence... otherKeys) {
        // Returns the model from id, so n chains like the setters.
        return id(key, otherKeys);
    }

    /**
     * Debug validation after the controller added this model (addTo does both).
     */
    public void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }
}
