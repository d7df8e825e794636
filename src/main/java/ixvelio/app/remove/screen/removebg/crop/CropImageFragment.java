/*
 * Crop screen. onCreate copies the bitmap and mask paths from the navigation arguments into
 * CropViewModel and seeds its image URI, and onCreateView binds the layout. onViewCreated wires
 * the back and done buttons, gives the ratio list its click listener, starts with free cropping
 * and launches observers for the image URI, the crop result and crop errors. Ratio choices reach
 * the CropImageView through applyRatio, which RatioClickListener calls. The binding is dropped in
 * onDestroyView, so everything that touches it must run while the view exists.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import app.ui.listeners.ButtonClickListener;

import analytics.Analytics;

import app.click.NavigationClickListener;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.Pair;

import util.BitmapHandler;

import databinding.FragmentCropBinding;

import java.io.File;
import java.util.Objects;

import jvminternal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;

import app.ui.ActivityExtKt;

/**
 * Lets the user pick a crop ratio for the image at the bitmap path from the navigation arguments.
 * binding is non-null only between onCreateView and onDestroyView().
 */
public final class CropImageFragment extends Fragment {
    public static final int FLAG_NONE = 0;
    public FragmentCropBinding binding;
    /**
     * CropViewModel, produced by CropImageFragment$ViewModelProducer with this fragment as the
     * store owner.
     */
    public final Lazy viewModel$delegate = oi0.f(1, new CropImageFragment$ViewModelProducer(this));
    /**
     * RemoveBackgroundViewModel, resolved against the host activity by
     * CropImageFragment$ActivityViewModelProducer.
     */
    public final Lazy activityViewModel$delegate = oi0.f(3, new CropImageFragment$ActivityViewModelProducer(this));
    /**
     * Typed navigation arguments; reading them throws IllegalStateException if the fragment has no
     * argument bundle.
     */
    public final NavArgsLazy navArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CropImageFragmentArgs.class),
            new CropImageFragment$ArgumentsProducer(this));
    /**
     * Ratio list controller from CropImageFragment$RatioControllerFactory. onViewCreated uses it
     * for callbacks, selection and the RecyclerView.
     */
    public final Lazy ratioController$delegate = oi0.g(CropImageFragment$RatioControllerFactory.INSTANCE);

    /**
     * Maps a Ratio onto the crop view. It reads binding, so call it only between onCreateView and
     * onDestroyView. A Ratio type not matched below leaves the view unchanged.
     */
    public final void applyRatio(Ratio ratio) {
        // Original uses the image's own size. For a 1200x800 bitmap the ratio becomes 1200:800 and
        // the crop rect covers (0,0)-(1200,800), the whole image.
        if (Objects.equals(ratio, Ratio.OriginalRatio.INSTANCE)) {
            CropViewModel viewModel = getViewModel();
            String str = viewModel.bitmapPath;
            Pair size = str != null ? BitmapHandler.getImageSize(str) : null;
            if (size != null) {
                Number width = (Number) size.getFirst();
                Number height = (Number) size.getSecond();
                this.binding.cropImageView.setAspectRatio(width.intValue(), height.intValue());
                Rect rect = new Rect(0, 0, width.intValue(), height.intValue());
                this.binding.cropImageView.setCropRect(rect);
                return;
            }
            // With no bitmap path or no readable size, it falls back to free cropping.
            this.binding.cropImageView.setFixedAspectRatio(false);
        } else if (Objects.equals(ratio, Ratio.FreeRatio.INSTANCE)) {
            this.binding.cropImageView.setFixedAspectRatio(false);
        } else if (ratio instanceof Ratio.CustomRatio) {
            Ratio.CustomRatio customRatio = (Ratio.CustomRatio) ratio;
            // For example, CustomRatio(16, 9) sets the frame to 16:9.
            this.binding.cropImageView.setAspectRatio(customRatio.width, customRatio.height);
        }
    }

    public final CropViewModel getViewModel() {
        return (CropViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The paths are copied on every onCreate, while the URI below is set only when it is still
        // unset.
        CropViewModel viewModel = getViewModel();
        String bitmapPath = ((CropImageFragmentArgs) this.navArgs$delegate.getValue()).getBitmapPath();
        String maskPath = ((CropImageFragmentArgs) this.navArgs$delegate.getValue()).getMaskPath();
        viewModel.maskPath = maskPath;
        viewModel.bitmapPath = bitmapPath;
        MutableStateFlow imageUri = viewModel.imageUri;
        // Only a null URI is replaced, so a view model that already holds a URI, for example when
        // the fragment is recreated on the same view model, keeps it. The compareAndSet loop
        // retries until the write lands.
        if (imageUri.getValue() == null) {
            Object obj;
            do {
                obj = imageUri.getValue();
            } while (!imageUri.compareAndSet(obj, Uri.fromFile(new File(bitmapPath))));
        }
        Bundle bundle1 = new Bundle();
        Analytics.getInstance().tracker.logEvent(null, "REMOVEBG_RESULT_CROP_LAUNCH", bundle1, false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the returned view is attached by the fragment
        // manager.
        View inflate = layoutInflater.inflate(R.layout.fragment_crop, viewGroup, false);
        // missingId always holds the ID being checked, so the exception below names the first view
        // the layout lacks.
        int missingId = R.id.back;
        ImageButton imageButton = (ImageButton) oi0.d(R.id.back, inflate);
        if (imageButton != null) {
            missingId = R.id.bottom_layout;
            // bottom_layout, title and toolbar must exist, but they are not kept in the binding.
            if ((ConstraintLayout) oi0.d(R.id.bottom_layout, inflate) != null) {
                missingId = R.id.crop_image_view;
                CropImageView cropImageView = (CropImageView) oi0.d(R.id.crop_image_view, inflate);
                if (cropImageView != null) {
                    missingId = R.id.done;
                    MaterialButton materialButton = (MaterialButton) oi0.d(R.id.done, inflate);
                    if (materialButton != null) {
                        missingId = R.id.rv_shapes;
                        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) oi0.d(R.id.rv_shapes, inflate);
                        if (epoxyRecyclerView != null) {
                            missingId = R.id.title;
                            if ((TextView) oi0.d(R.id.title, inflate) != null) {
                                missingId = R.id.toolbar;
                                if ((Toolbar) oi0.d(R.id.toolbar, inflate) != null) {
                                    this.binding = new FragmentCropBinding((ConstraintLayout) inflate, imageButton, cropImageView, materialButton, epoxyRecyclerView);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views so the fragment holds none after its view is destroyed. Any later use
        // of binding throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.back.setOnClickListener(new NavigationClickListener(this, 5));
        ((RatioEpoxyController) this.ratioController$delegate.getValue()).setCallbacks(new RatioClickListener(this));
        RatioEpoxyController ratioController = (RatioEpoxyController) this.ratioController$delegate.getValue();
        // Free cropping is both selected in the list and applied to the crop view, so the
        // highlighted item matches the frame when the screen first shows.
        Ratio.FreeRatio freeRatio = Ratio.FreeRatio.INSTANCE;
        ratioController.setSelectedRatio(freeRatio);
        applyRatio(freeRatio);
        EpoxyRecyclerView epoxyRecyclerView = this.binding.rvShapes;
        epoxyRecyclerView.setItemSpacingDp(8);
        epoxyRecyclerView.setController((RatioEpoxyController) this.ratioController$delegate.getValue());
        this.binding.done.setOnClickListener(new ButtonClickListener(this, 7));
        ActivityExtKt.launch(this, new ObserveCropImageUri(this, null));
        ActivityExtKt.launch(this, new ObserveCropResult(this, null));
        ActivityExtKt.launch(this, new ObserveCropErrors(this, null));
    }
}
