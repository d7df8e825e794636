/*
 * Shows a bottom sheet that previews a chosen image and offers a free option, a pro option and a
 * close button. The view binding sits in a Lazy whose factory inflates the layout and checks each
 * required view, so getBinding builds it on first use and returns that value afterwards.
 * onCreateDialog supplies a styled BottomSheetDialog and onCreateView returns the binding root.
 * onViewCreated then expands the sheet, loads the image from the IMAGE_URI argument with Coil and
 * wires the three click targets. IMAGE_URI is required: without it, onViewCreated throws before
 * any listener is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.click.DispatchClickListener;
import app.device.AppUtils;
import app.ui.listeners.ActionClickListener;

import databinding.ActionSelectEnhanceModeBinding;

import ixvelio.app.remove.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSelectDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    // DEFAULT_FLAG under the name the shared click listeners read.
    public static final int CLASS_INIT = DEFAULT_FLAG;

    /**
     * Holds the view binding. It is read only through getBinding or getValue, so the layout is
     * inflated on the first of those reads.
     */
    public final Lazy binding;

    public ActionSelectDialog() {

        super();
        binding = oi0.g(new Function0<ActionSelectEnhanceModeBinding>() {
            @Override
            public ActionSelectEnhanceModeBinding invoke() {

                // Inflated with no parent and not attached; the fragment itself returns this root
                // from onCreateView.
                View inflate = getLayoutInflater().inflate(R.layout.action_select_enhance_mode_dialog, null, false);
                // i always holds the id currently being checked, so when a lookup comes back null
                // the exception below names that exact view.
                int i = R.id.ibClose;
                ImageButton ibClose = (ImageButton) oi0.d(R.id.ibClose, inflate);
                if (ibClose != null) {
                    i = R.id.ivSelectedImage;
                    AppCompatImageView ivSelectedImage = (AppCompatImageView) oi0.d(R.id.ivSelectedImage, inflate);
                    if (ivSelectedImage != null) {
                        i = R.id.layoutFree;
                        LinearLayout layoutFree = (LinearLayout) oi0.d(R.id.layoutFree, inflate);
                        if (layoutFree != null) {
                            i = R.id.layoutPro;
                            ConstraintLayout layoutPro = (ConstraintLayout) oi0.d(R.id.layoutPro, inflate);
                            if (layoutPro != null) {
                                i = R.id.tvProSubtitle;
                                TextView tvProSubtitle = (TextView) oi0.d(R.id.tvProSubtitle, inflate);
                                if (tvProSubtitle != null) {
                                    i = R.id.tvProTitle;
                                    TextView tvProTitle = (TextView) oi0.d(R.id.tvProTitle, inflate);
                                    if (tvProTitle != null) {
                                        // The two text views must be present, but only the root,
                                        // the close button, the image and the two option layouts
                                        // go into the binding.
                                        return new ActionSelectEnhanceModeBinding((ScrollView) inflate, ibClose, ivSelectedImage, layoutFree, layoutPro);
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = inflate.getResources().getResourceName(i);
                // A layout lacking any required id fails here on the first binding access. For
                // example, a missing layoutPro gives a message ending in that id's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ScrollView root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        BottomSheetDialog bottomSheetDialog;
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = null;
        // getDialog may be null or a dialog of another type; either way the behavior stays null
        // and the expand step is skipped.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }

        if (bottomSheetDialog != null) {
            bottomSheetBehavior = bottomSheetDialog.getBehavior();
        }

        if (bottomSheetBehavior != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than
            // at its peek height.
            bottomSheetBehavior.setState(3);
        }

        Bundle bundle = getArguments();

        // IMAGE_URI is read as a Parcelable Uri. Absent arguments or an absent key both give null,
        // which leads to the throw at the end.
        Uri imageUri = bundle != null ? (Uri) bundle.getParcelable("IMAGE_URI") : null;
        if (imageUri != null) {
            Bundle bundle2 = getArguments();
            // A missing IS_SAMPLE key reads as false, and booleanOrFalse turns the null from
            // absent arguments into false as well.
            boolean isSample = AppUtils.booleanOrFalse(bundle2 != null ? Boolean.valueOf(bundle2.getBoolean("IS_SAMPLE")) : null);
            AppCompatImageView image = getBinding().ivSelectedImage;
            Intrinsics.checkNotNullExpressionValue(image, "binding.ivSelectedImage");
            // Coil's shared loader runs the request asynchronously; the image appears in
            // ivSelectedImage when loading completes.
            coil.ImageLoader requestBuilder = coil.Coil.imageLoader(image.getContext());
            coil.request.ImageRequest.Builder loadBuilder = new coil.request.ImageRequest.Builder(image.getContext());

            loadBuilder.data(imageUri);
            loadBuilder.target(image);

            requestBuilder.enqueue(loadBuilder.build());
            // The free option carries the URI and the sample flag to ImagePickClickListener, which
            // passes them to the hosting picker activity.
            getBinding().layoutFree.setOnClickListener(new ImagePickClickListener(this, imageUri, isSample));
            // The pro option and the close button each hand this dialog, with code 1, to shared
            // listeners.
            getBinding().layoutPro.setOnClickListener(new ActionClickListener(this, 1));
            getBinding().ibClose.setOnClickListener(new DispatchClickListener(this, 1));
            return;
        }
        // Reached only when IMAGE_URI is absent, in which case no click listeners are set.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Context context = requireContext();
        // Uses ActionSheetStyle. onViewCreated relies on this being a BottomSheetDialog to reach
        // its behavior and expand it.
        return new BottomSheetDialog(context, R.style.ActionSheetStyle);
    }

    public final ActionSelectEnhanceModeBinding getBinding() {

        return (ActionSelectEnhanceModeBinding) binding.getValue();
    }
}
