/*
 * Builds the view binding for the share screen: it inflates the activity_share_image_to_snap_edit
 * layout from the activity's own inflater, then looks up each required child by id in a fixed
 * order. The first lookup that returns null stops the chain and raises a NullPointerException
 * naming that id. Only when all nine ids are found is an ActivityShareImageToSnapEditBinding made
 * from the root and six of the children. As a Function0, its invoke is what the activity's binding
 * Lazy is given to produce the binding.
 */
package ixvelio.app.remove.screen.share;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityShareImageToSnapEditBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;

public final class BindingInflater extends Lambda implements Function0 {
    /**
     * Activity whose layout inflater invoke uses; kept so the inflation can happen later than
     * construction.
     */
    public final AppCompatActivity $activity;

    public BindingInflater(AppCompatActivity activity) {
        super(0);
        $activity = activity;
    }

    @Override
    public final Object invoke() {
        LayoutInflater layoutInflater = $activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // With no parent and attachToRoot false, the returned view is the layout's root itself. It
        // is later cast to LinearLayout, so a root of any other type fails with
        // ClassCastException.
        View viewInflate = layoutInflater
                .inflate(R.layout.activity_share_image_to_snap_edit, null, false);
        // missingId is updated just before each lookup, so when a lookup returns null it still
        // holds the id that was being searched for.
        int missingId = R.id.adView;
        FrameLayout frameLayout = (FrameLayout) oi0.d(R.id.adView, viewInflate);
        if (frameLayout != null) {
            missingId = R.id.btnClose;
            ImageView imageView = (ImageView) oi0.d(R.id.btnClose, viewInflate);
            if (imageView != null) {
                missingId = R.id.content_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout)
                        oi0.d(R.id.content_layout, viewInflate);
                if (constraintLayout != null) {
                    missingId = R.id.imgResult;
                    ShapeableImageView shapeableImageView = (ShapeableImageView)
                            oi0.d(R.id.imgResult, viewInflate);
                    if (shapeableImageView != null) {
                        missingId = R.id.rvServices;
                        EpoxyRecyclerView epoxyRecyclerView =
                                (EpoxyRecyclerView) oi0.d(R.id.rvServices, viewInflate);
                        if (epoxyRecyclerView != null) {
                            missingId = R.id.status_bar;
                            View statusBar = oi0.d(R.id.status_bar, viewInflate);
                            if (statusBar != null) {
                                missingId = R.id.tvSave;
                                TextView textView = (TextView) oi0.d(R.id.tvSave, viewInflate);
                                if (textView != null) {
                                    missingId = R.id.vBottom;
                                    LinearLayout linearLayout = (LinearLayout) oi0.d(R.id.vBottom, viewInflate);
                                    if (linearLayout != null) {
                                        missingId = R.id.viewDivider;
                                        View viewDivider = oi0.d(R.id.viewDivider, viewInflate);
                                        if (viewDivider != null) {
                                            // Reached only when every lookup above returned
                                            // non-null; any null falls through to the exception
                                            // below.
                                            return new ActivityShareImageToSnapEditBinding(
                                                    (LinearLayout) viewInflate,
                                                    frameLayout,
                                                    imageView,
                                                    shapeableImageView,
                                                    epoxyRecyclerView,
                                                    statusBar,
                                                    viewDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the btnClose lookup returns null, missingId is R.id.btnClose, and
        // getResourceName gives its full package:id/btnClose form, which ends the message.
        String message = "Missing required view with ID: ";
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException(message.concat(resourceName));
    }
}
