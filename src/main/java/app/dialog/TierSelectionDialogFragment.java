/*
 * Shows a bottom sheet with two choice rows, vFree and vPro, for a given service; clicks on either
 * row go to listeners that receive this fragment. The service string travels in the fragment
 * arguments: Factory.newInstance stores it and getService reads it back. A SelectionListener comes
 * from the host context in onAttach when the host implements the interface, or from setCallback.
 * Once the view exists, the sheet wires both rows, logs a launch event that carries the service
 * mode, and hands a TierSelectionObserver to the lifecycle helper. The view model is supplied by
 * ViewModelLoader with this fragment as its owner.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.DownloadEnhanceBinding;
import ixvelio.app.remove.R;
import app.ui.ActivityExtKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;

public final class TierSelectionDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * getBinding-style reads cast the value of this Lazy to DownloadEnhanceBinding, so the layout
     * is inflated only when first used.
     */
    public final Lazy binding$delegate;
    public final Lazy viewModel$delegate;
    /**
     * Null until onAttach finds a host that implements SelectionListener or setCallback assigns
     * one, so callers must allow for null.
     */
    public SelectionListener listener;

    // The id constant and the factory under the names the click listeners use
    public static final int DEFAULT_ID = 0;
    public static final Factory Companion = new Factory();

    static {
        DEFAULT_VALUE = 0;
    }

    public static final class Factory {
        /**
         * The service goes into the arguments rather than a field, and the system restores
         * arguments when it recreates a fragment, so the value survives recreation.
         */
        public static TierSelectionDialogFragment newInstance(String str) {
            TierSelectionDialogFragment tierSelectionDialogFragment = new TierSelectionDialogFragment();
            tierSelectionDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("BUNDLE_SERVICE", str)));
            return tierSelectionDialogFragment;
        }
    }

    public interface SelectionListener {
        void onDismissed();

        void onUpgradeSelected();

        // onUpgradeSelected under the name the pro button's listener calls
        default void onSelected() {
            onUpgradeSelected();
        }
    }

    public TierSelectionDialogFragment() {
        // Inflates the layout lazily and fails on the first required view that is missing
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = TierSelectionDialogFragment.this.getLayoutInflater()
                        .inflate(R.layout.download_enhance_image_selection_dialog, null, false);
                // Thirteen views are checked in order, and missingId always names the one being
                // checked, so the exception below reports the first one that is missing.
                int missingId = R.id.divider;
                View divider = oi0.d(R.id.divider, view);
                if (divider != null) {
                    missingId = R.id.divider2;
                    View divider2 = oi0.d(R.id.divider2, view);
                    if (divider2 != null) {
                        missingId = R.id.ivBestIcon;
                        if ((ImageView) oi0.d(R.id.ivBestIcon, view) != null) {
                            missingId = R.id.ivIcon;
                            if ((ImageView) oi0.d(R.id.ivIcon, view) != null) {
                                missingId = R.id.ivProBadge;
                                if ((ImageView) oi0.d(R.id.ivProBadge, view) != null) {
                                    missingId = R.id.textBestQuality;
                                    if ((TextView) oi0.d(R.id.textBestQuality, view) != null) {
                                        missingId = R.id.textDescriptionBest;
                                        if ((TextView) oi0.d(R.id.textDescriptionBest, view) != null) {
                                            missingId = R.id.textDescriptionFree;
                                            if ((TextView) oi0.d(R.id.textDescriptionFree, view) != null) {
                                                missingId = R.id.textFree;
                                                if ((TextView) oi0.d(R.id.textFree, view) != null) {
                                                    missingId = R.id.tvFreeBadge;
                                                    if ((TextView) oi0.d(R.id.tvFreeBadge, view) != null) {
                                                        missingId = R.id.tvSale;
                                                        TextView tvSale = (TextView) oi0.d(R.id.tvSale, view);
                                                        if (tvSale != null) {
                                                            missingId = R.id.vFree;
                                                            ConstraintLayout vFree = (ConstraintLayout) oi0.d(R.id.vFree, view);
                                                            if (vFree != null) {
                                                                missingId = R.id.vPro;
                                                                ConstraintLayout vPro = (ConstraintLayout) oi0.d(R.id.vPro, view);
                                                                if (vPro != null) {
                                                                    // The binding keeps only the root, the two dividers,
                                                                    // tvSale and the two choice rows; the other eight
                                                                    // lookups only confirm that those views exist.
                                                                    return new DownloadEnhanceBinding((ConstraintLayout) view,
                                                                            divider, divider2, tvSale, vFree, vPro);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding$delegate = oi0.g(new BindingInflater());
        // ViewModelLoader receives this fragment as its ViewModelStoreOwner, so the view model it
        // resolves is scoped to this fragment.
        viewModel$delegate = oi0.f(1, new ViewModelLoader(this));
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that implements the interface replaces any callback set earlier through
        // setCallback; any other host leaves listener as it was.
        if (context instanceof SelectionListener) {
            this.listener = (SelectionListener) context;
        }
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Reading the Lazy here builds the binding if it has not been built yet, and its root
        // becomes the sheet's content.
        ConstraintLayout constraintLayout = ((DownloadEnhanceBinding) this.binding$delegate.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both rows use this same binding instance; the free row gets ActionClickListener3 and the
        // pro row ActionClickListener4, each with this fragment and case 1.
        Lazy binding = this.binding$delegate;
        ((DownloadEnhanceBinding) binding.getValue()).vFree.setOnClickListener(new ActionClickListener3(this, 1));
        ((DownloadEnhanceBinding) binding.getValue()).vPro.setOnClickListener(new ActionClickListener4(this, 1));
        // Read from the arguments here, with "" when none was supplied, and sent as service_mode
        // in the launch event.
        String service = getService();
        new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        bundle.putAll(BundleKt.bundleOf(new Pair<>("service_mode", service)));
        Analytics.getInstance().logEvent("POPUP_SELECT_TIER_LAUNCH", bundle);
        // Hands the observer to ActivityExtKt.launchAndRepeatOnLifecycleStarted with this fragment
        // as the lifecycle owner.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new TierSelectionObserver(this, null));
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // Replaces the default dialog with a BottomSheetDialog themed by ActionSheetStyle, so the
        // sheet's look comes from that style.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    // getService under the name the pro button's listener uses
    public final String getServiceMode() {
        return getService();
    }

    // listener under the property name the Kotlin callers use
    public final SelectionListener getCallback() {
        return this.listener;
    }

    public final void setCallback(SelectionListener callback) {
        this.listener = callback;
    }

    public final String getService() {
        Bundle bundle = getArguments();
        // For example, newInstance("x") gives "x", while a fragment built with the no-argument
        // constructor has no arguments and gives "".
        String string = bundle != null ? bundle.getString("BUNDLE_SERVICE") : null;
        return string == null ? "" : string;
    }
}
