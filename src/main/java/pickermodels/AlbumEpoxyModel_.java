/*
 * Adds the chained album and clickListener setters, holder creation and diff equality to
 * AlbumEpoxyModel. Each setter calls onMutation before writing; addTo adds the model and then sets
 * up debug validation, and both bind hooks check the model against the state it had when added.
 */
package pickermodels;

import android.view.ViewParent;

import android.view.View;
import gallery.Album;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model class for AlbumEpoxyModel, written the way Epoxy's processor writes it (the processor is not part
 * of this build).
 */
public class AlbumEpoxyModel_ extends AlbumEpoxyModel implements GeneratedModel<AlbumEpoxyModel.Holder> {

    public AlbumEpoxyModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AlbumEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AlbumEpoxyModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected AlbumEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new AlbumEpoxyModel.Holder();
    }

    public AlbumEpoxyModel_ album(Album album) {
        onMutation();
        this.album = album;
        return this;
    }

    public AlbumEpoxyModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AlbumEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        AlbumEpoxyModel_ that = (AlbumEpoxyModel_) o;
        // Two rows are equal when their albums are equal by Album.equals and both have or both
        // lack a listener; the listener instance is not compared, so rebuilding with a fresh
        // lambda does not rebind the row.
        if ((album != null ? !album.equals(that.album) : that.album != null)
                || (clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: the album's hash plus 0 or 1 for the listener, so equal models hash
        // alike.
        result = 31 * result + (album != null ? album.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
}
