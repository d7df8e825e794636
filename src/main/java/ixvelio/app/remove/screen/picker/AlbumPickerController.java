/*
 * Shows the device's albums as a list and reports which one the user taps. setAlbum only stores
 * the list; models are created when Epoxy runs buildModels. Each album gets one model, which
 * carries that album and a click listener that hands it to the current OnAlbumSelectedListener.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import gallery.Album;

import java.util.List;

import pickermodels.AlbumEpoxyModel;
import pickermodels.AlbumEpoxyModel_;

public final class AlbumPickerController extends EpoxyController {
    /**
     * Starts empty, so a build before setAlbum produces no rows.
     */
    private List<Album> album = CollectionsKt.emptyList();
    private OnAlbumSelectedListener listener;

    public static void onAlbumItemClick(AlbumPickerController controller, AlbumEpoxyModel_ model, AlbumEpoxyModel.Holder action, View view, int position) {
        handleAlbumItemClick(controller, model, action, view, position);
    }

    /**
     * The album is read from the clicked model itself rather than from a list position. With no
     * listener set, the tap is ignored.
     */
    private static final void handleAlbumItemClick(AlbumPickerController controller, AlbumEpoxyModel_ model, AlbumEpoxyModel.Holder action, View view, int position) {
        OnAlbumSelectedListener onAlbumSelectedListener = controller.listener;
        if (onAlbumSelectedListener != null) {
            Album album = model.album;
            onAlbumSelectedListener.onAlbumSelected(album);
        }
    }

    @Override
    public void buildModels() {
        for (Album albumItem : album) {
            AlbumEpoxyModel_ albumPickerItemEm = new AlbumEpoxyModel_();
            albumPickerItemEm.m(albumItem.id);
            albumPickerItemEm.q();
            albumPickerItemEm.album = albumItem;
            OnModelClickListener<AlbumEpoxyModel_, AlbumEpoxyModel.Holder> albumItemCallback =
                    (model, action, view, position) -> onAlbumItemClick(this, model, action, view, position);
            albumPickerItemEm.q();
            albumPickerItemEm.clickListener = new WrappedEpoxyModelClickListener<>(albumItemCallback);
            albumPickerItemEm.addTo(this);
            albumPickerItemEm.d(this);
        }
    }

    public final List<Album> getAlbum() {
        return this.album;
    }

    public final OnAlbumSelectedListener getListener() {
        return this.listener;
    }

    public final void setAlbum(List<Album> list) {
        this.album = list;
    }

    public final void setListener(OnAlbumSelectedListener onAlbumSelectedListener) {
        this.listener = onAlbumSelectedListener;
    }

    public interface OnAlbumSelectedListener {
        void onAlbumSelected(Album album);
    }
}
