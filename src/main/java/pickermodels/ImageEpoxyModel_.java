/*
 * Adds chained imageUri and clickListener setters, holder creation and diff equality to
 * ImageEpoxyModel. Each setter calls onMutation before writing; addTo adds the model and then sets
 * up debug validation, and both bind hooks check the model against the state it had when added.
 */
package pickermodels;

import android.view.ViewParent;

import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model class for ImageEpoxyModel, written the way Epoxy's processor writes it (the processor is not part
 * of this build).
 */
public class ImageEpoxyModel_ extends ImageEpoxyModel implements GeneratedModel<ImageEpoxyModel.Holder> {

    public ImageEpoxyModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ImageEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ImageEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected ImageEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new ImageEpoxyModel.Holder();
    }

    public ImageEpoxyModel_ imageUri(Uri imageUri) {
        // onMutation before the write lets Epoxy refuse a new URI on a model already added.
        onMutation();
        this.imageUri = imageUri;
        return this;
    }

    public ImageEpoxyModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        ImageEpoxyModel_ that = (ImageEpoxyModel_) o;
        // Two cells are equal when their URIs are equal by Uri.equals and both have or both lack a
        // listener; a fresh listener instance alone does not make Epoxy rebind and reload the
        // image.
        if ((imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null)
                || (clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: the URI's hash plus 0 or 1 for the listener, so equal models hash alike.
        result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
}
