/*
 * Binds one photo background tile in an Epoxy list, carrying a photo URL, a thumbnail URL, a
 * PhotoType, a selected flag and a click listener into a PhotoItemView built in code. f copies
 * every field into the view, while e, given the previous model, copies only the fields that
 * differ. b reads values back from the view to load the thumbnail, show or hide both selection
 * backgrounds and install the click handler, so it depends on f or e having filled the view.
 * requiredFields records which of the three required setters were called, and c, which receives
 * the controller, throws if any of them is missing. Equality and hashing cover every field, but
 * the listener counts only by whether it is present.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.CallbackWrapper;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import databinding.PhotoItemViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoItemViewModel extends com.airbnb.epoxy.u_2<Object> implements com.airbnb.epoxy.z<PhotoItemView> {
    public String photoUrl_String;
    public String thumbnailUrl_String;
    public WrappedEpoxyModelClickListener<PhotoItemViewModel, PhotoItemView> clickListener_OnClickListener = null;
    public boolean itemSelected_Boolean = false;
    public BackgroundType.PhotoType photoType_Photo;
    /**
     * Bits 0, 1 and 2 record that setPhotoUrl, setThumbnailUrl and setPhotoType were called. A bit
     * marks the call, not a non-null value, except for the photo type, whose setter rejects null
     * before setting its bit.
     */
    public final BitSet requiredFields = new BitSet(5);

    @Override
    public final void a(Object obj, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object obj) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        u(position, "The model was changed during the bind call.");
        PhotoItemViewBinding binding = photoItemView.binding;
        ShapeableImageView shapeableImageView = (ShapeableImageView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.imageView");
        // The URL comes from the view, not from the model, so the view's thumbnailUrl must already
        // have been set by f or e; otherwise this getter throws.
        String thumbnailUrl = photoItemView.getThumbnailUrl();
        // Load the thumbnail into the image view
        m4.f_2 imageLoader = e.f_2.d(shapeableImageView.getContext());
        w4.g_2.a_2 requestBuilder = new w4.g_2.a_2(shapeableImageView.getContext());
        requestBuilder.c = thumbnailUrl;
        requestBuilder.b(shapeableImageView);
        imageLoader.c(requestBuilder.a());
        View view = binding.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(view, "binding.selectedBg1");
        // 0 and 8 are VISIBLE and GONE, so both selection backgrounds appear together for a
        // selected item and take no space otherwise.
        view.setVisibility(photoItemView.itemSelected ? 0 : 8);
        View secondView = binding.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(secondView, "binding.selectedBg2");
        secondView.setVisibility(photoItemView.itemSelected ? 0 : 8);
        // As with the thumbnail, the listener used here is the one f or e stored in the view's
        // field.
        photoItemView.setOnClickListener(photoItemView.clickListener);
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
        // The bits are checked in order, so when several setters were skipped the message names
        // the first one: photo URL, then thumbnail URL, then photo type.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoUrl");
        }
        if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setThumbnailUrl");
        }
        if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for setPhotoType");
        }
    }

    @Override
    public final void e(com.airbnb.epoxy.EpoxyModel<?> previousModel, Object obj) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        // With no previous model of this type to compare against, every field is pushed, exactly
        // as f does.
        if (!(previousModel instanceof PhotoItemViewModel)) {
            photoItemView.setPhotoUrl(this.photoUrl_String);
            photoItemView.setThumbnailUrl(this.thumbnailUrl_String);
            photoItemView.setClickListener(this.clickListener_OnClickListener);
            photoItemView.setItemSelected(this.itemSelected_Boolean);
            photoItemView.setPhotoType(this.photoType_Photo);
            return;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) previousModel;
        String str = this.photoUrl_String;
        // This is a null-safe inequality test: the setter runs when exactly one side is null or
        // the strings differ, so "a" against "a" skips it while "b" against "a" calls it.
        if (str != null ? !str.equals(photoItemViewModel.photoUrl_String) : photoItemViewModel.photoUrl_String != null) {
            photoItemView.setPhotoUrl(this.photoUrl_String);
        }
        String thumbnailUrl = this.thumbnailUrl_String;
        if (thumbnailUrl != null ? !thumbnailUrl.equals(photoItemViewModel.thumbnailUrl_String) : photoItemViewModel.thumbnailUrl_String != null) {
            photoItemView.setThumbnailUrl(this.thumbnailUrl_String);
        }
        WrappedEpoxyModelClickListener<PhotoItemViewModel, PhotoItemView> listener = this.clickListener_OnClickListener;
        // Only a switch between having and not having a listener is pushed, which matches equals,
        // since it also checks just presence.
        if ((listener == null) != (photoItemViewModel.clickListener_OnClickListener == null)) {
            photoItemView.setClickListener(listener);
        }
        boolean selected = this.itemSelected_Boolean;
        // The flag is pushed only when it flips; b reads it from the view to toggle the selection
        // backgrounds.
        if (selected != photoItemViewModel.itemSelected_Boolean) {
            photoItemView.setItemSelected(selected);
        }
        BackgroundType.PhotoType photoType = this.photoType_Photo;
        BackgroundType.PhotoType previousPhotoType = photoItemViewModel.photoType_Photo;
        // PhotoType compares by value, so a new instance that equals the previous one is not
        // pushed again.
        if (photoType != null ? !photoType.equals(previousPhotoType) : previousPhotoType != null) {
            photoItemView.setPhotoType(this.photoType_Photo);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PhotoItemViewModel) || !super.equals(obj)) {
            return false;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) obj;
        photoItemViewModel.getClass();
        String str = this.photoUrl_String;
        // Each field uses the same null-safe comparison as e, and the first mismatch returns
        // false.
        if (str == null ? photoItemViewModel.photoUrl_String != null : !str.equals(photoItemViewModel.photoUrl_String)) {
            return false;
        }
        String thumbnailUrl = this.thumbnailUrl_String;
        if (thumbnailUrl == null ? photoItemViewModel.thumbnailUrl_String != null : !thumbnailUrl.equals(photoItemViewModel.thumbnailUrl_String)) {
            return false;
        }
        BackgroundType.PhotoType photoType = this.photoType_Photo;
        if (photoType == null ? photoItemViewModel.photoType_Photo != null : !photoType.equals(photoItemViewModel.photoType_Photo)) {
            return false;
        }
        if (this.itemSelected_Boolean != photoItemViewModel.itemSelected_Boolean) {
            return false;
        }
        // Models that differ only in which listener they hold still compare equal.
        return (this.clickListener_OnClickListener == null) == (photoItemViewModel.clickListener_OnClickListener == null);
    }

    @Override
    public final void f(Object obj) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        photoItemView.setPhotoUrl(this.photoUrl_String);
        photoItemView.setThumbnailUrl(this.thumbnailUrl_String);
        photoItemView.setClickListener(this.clickListener_OnClickListener);
        photoItemView.setItemSelected(this.itemSelected_Boolean);
        photoItemView.setPhotoType(this.photoType_Photo);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        PhotoItemView photoItemView = new PhotoItemView(context, null);
        // Both dimensions are WRAP_CONTENT (-2), so the tile takes its size from its content.
        photoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return photoItemView;
    }

    @Override
    public final int hashCode() {
        // Starts from the value di.j_2.a returns for the base hash, then adds each field in turn,
        // using 0 for a null string or type.
        int base = di.j_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.photoUrl_String;
        int hashCode = (base + (str != null ? str.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl_String;
        int thumbnailHash = (hashCode + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        BackgroundType.PhotoType photoType = this.photoType_Photo;
        // Each step multiplies the running total by 31 before adding the next field, so with
        // everything else fixed, selecting the item raises the result by 31, because only the
        // listener-presence term follows the flag.
        return ((((thumbnailHash + (photoType != null ? photoType.hashCode() : 0)) * 31) + (this.itemSelected_Boolean ? 1 : 0)) * 31) + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Clears only the view's listener field; the URLs, type and flag stay on the view until the
     * next f or e overwrites them.
     */
    @Override
    public final void t(Object obj) {
        ((PhotoItemView) obj).setClickListener(null);
    }

    public final String toString() {
        return "PhotoItemViewModel_{photoUrl_String=" + this.photoUrl_String + ", thumbnailUrl_String=" + this.thumbnailUrl_String + ", photoType_Photo=" + this.photoType_Photo + ", itemSelected_Boolean=" + this.itemSelected_Boolean + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    /**
     * Wraps the callback in a new WrappedEpoxyModelClickListener, so the field holds a non-null
     * wrapper after every call.
     */
    public final PhotoItemViewModel setClickListener(CallbackWrapper object) {
        q();
        this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(object);
        return this;
    }

    public final PhotoItemViewModel setItemSelected(boolean selected) {
        q();
        this.itemSelected_Boolean = selected;
        return this;
    }

    public final PhotoItemViewModel setPhotoType(BackgroundType.PhotoType photoType) {
        // Null is rejected before the required bit is set, so a failed call leaves the model still
        // counted as missing a photo type.
        if (photoType == null) {
            throw new IllegalArgumentException("photoType cannot be null");
        }
        this.requiredFields.set(2);
        q();
        this.photoType_Photo = photoType;
        return this;
    }

    public final PhotoItemViewModel setPhotoUrl(String str) {
        // The bit is set even when str is null, so c accepts the model whatever URL was given.
        this.requiredFields.set(0);
        q();
        this.photoUrl_String = str;
        return this;
    }

    public final PhotoItemViewModel setThumbnailUrl(String str) {
        this.requiredFields.set(1);
        q();
        this.thumbnailUrl_String = str;
        return this;
    }

    // Names the Kotlin controller builds this model with.
    public final PhotoItemViewModel itemSelected(boolean selected) {
        return setItemSelected(selected);
    }

    public final PhotoItemViewModel photoType(BackgroundType.PhotoType photoType) {
        return setPhotoType(photoType);
    }

    /**
     * Returns the stored type, which is null until setPhotoType has succeeded.
     */
    public final BackgroundType.PhotoType photoType() {
        return this.photoType_Photo;
    }

    public final PhotoItemViewModel photoUrl(String str) {
        return setPhotoUrl(str);
    }

    public final String photoUrl() {
        return this.photoUrl_String;
    }

    public final PhotoItemViewModel thumbnailUrl(String str) {
        return setThumbnailUrl(str);
    }

    /**
     * Takes an Epoxy model click listener instead of a CallbackWrapper; like setClickListener, it
     * stores a new wrapper around the argument.
     */
    public final PhotoItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener<PhotoItemViewModel, PhotoItemView> listener) {
        q();
        this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
