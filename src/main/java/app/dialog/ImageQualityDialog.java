/*
 * A bottom sheet where the user picks the quality of an image download. The allowed qualities and
 * a session id arrive in the fragment arguments. onViewCreated parses the qualities, enables the
 * HIGH and BEST texts and the pro badge from that list, and shows each tier row according to the
 * remote config. It also wires the close button and the three rows to listeners, and two of those
 * listeners get the parsed list. A collector runs bound to the lifecycle, a BitmapCallHandler is
 * resolved through Koin, and every dismissal logs a close event tagged with the session id.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.ads.oi0;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.device.AppUtils;
import app.remoteconfig.RemoteConfigRepository;
import app.remove.editor.ImageQuality;
import app.support.AppHelpers;
import app.ui.ActivityExtKt;
import app.ui.listeners.ButtonClickListener;
import java.util.Collections;
import databinding.DownloadImageSelectionBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public final class ImageQualityDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG;
    // The same constant under the name the close button's listener reads
    public static final int DEFAULT_INT = 0;

    /**
     * Built by BindingInflater when getBinding is first called, then reused.
     */
    public final Lazy binding$delegate = oi0.g(new BindingInflater());
    /**
     * Read from the arguments on first use and kept for later reads.
     */
    public final Lazy sessionId$delegate = oi0.g(new SessionIdProvider());

    /**
     * Callbacks the owner can set for closing, upgrading and selecting; onSelectedListener
     * receives a Dialog.
     */
    public Function0<Unit> onCloseListener;
    public Function0<Unit> onUpgradeListener;
    public Function1<? super Dialog, Unit> onSelectedListener;

    /**
     * Supplies the BitmapCallHandler through ViewModelOwnerLambda, with this dialog as the
     * ViewModelStoreOwner.
     */
    public final Lazy viewModel = oi0.f(1, new ViewModelOwnerLambda(this));

    static {
        DEFAULT_FLAG = 0;
    }

    final class BindingInflater extends Lambda<DownloadImageSelectionBinding> implements Function0<DownloadImageSelectionBinding> {
        BindingInflater() {
            super(0);
        }

        @Override
        public final DownloadImageSelectionBinding invoke() {
            View view = ImageQualityDialog.this.getLayoutInflater().inflate(R.layout.download_image_selection_dialog, null, false);

            // missingId tracks the id being looked up, so the exception names the first view the
            // layout lacks.
            int missingId = R.id.divider;

            View divider = oi0.d(R.id.divider, view);

            if (divider != null) {
                missingId = R.id.divider2;

                View divider2 = oi0.d(R.id.divider2, view);

                if (divider2 != null) {
                    missingId = R.id.divider3;

                    View divider3 = oi0.d(R.id.divider3, view);

                    if (divider3 != null) {
                        missingId = R.id.ibClose;

                        ImageButton imageButton = (ImageButton) oi0.d(R.id.ibClose, view);

                        if (imageButton != null) {
                            missingId = R.id.ivBestIcon;

                            // Several views, like this icon, are only checked to exist and are not
                            // kept in the binding.
                            if (((ImageView) oi0.d(R.id.ivBestIcon, view)) != null) {
                                missingId = R.id.ivIcon;

                                if (((ImageView) oi0.d(R.id.ivIcon, view)) != null) {
                                    missingId = R.id.ivIconStandard;

                                    if (((ImageView) oi0.d(R.id.ivIconStandard, view)) != null) {
                                        missingId = R.id.ivProBadge;

                                        ImageView imageView = (ImageView) oi0.d(R.id.ivProBadge, view);

                                        if (imageView != null) {
                                            missingId = R.id.textActionStandard;

                                            if (((TextView) oi0.d(R.id.textActionStandard, view)) != null) {
                                                missingId = R.id.textBestQuality;

                                                TextView textView = (TextView) oi0.d(R.id.textBestQuality, view);

                                                if (textView != null) {
                                                    missingId = R.id.textDescriptionBest;

                                                    if (((TextView) oi0.d(R.id.textDescriptionBest, view)) != null) {
                                                        missingId = R.id.textDescriptionHigh;

                                                        if (((TextView) oi0.d(R.id.textDescriptionHigh, view)) != null) {
                                                            missingId = R.id.textDescriptionStandard;

                                                            if (((TextView) oi0.d(R.id.textDescriptionStandard, view)) != null) {
                                                                missingId = R.id.textHighQuality;

                                                                TextView textView2 = (TextView) oi0.d(R.id.textHighQuality, view);

                                                                if (textView2 != null) {
                                                                    missingId = R.id.tvSale;

                                                                    TextView textView3 = (TextView) oi0.d(R.id.tvSale, view);

                                                                    if (textView3 != null) {
                                                                        missingId = R.id.tvSelectQuality;

                                                                        if (((TextView) oi0.d(R.id.tvSelectQuality, view)) != null) {
                                                                            missingId = R.id.vBestQuality;

                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) oi0.d(R.id.vBestQuality, view);

                                                                            if (constraintLayout != null) {
                                                                                missingId = R.id.vHighQuality;

                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) oi0.d(R.id.vHighQuality, view);

                                                                                if (constraintLayout2 != null) {
                                                                                    missingId = R.id.vStandardQuality;

                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) oi0.d(R.id.vStandardQuality, view);

                                                                                    if (constraintLayout3 != null) {
                                                                                        // The binding keeps the root, the three dividers,
                                                                                        // the close button, the pro badge, three texts and
                                                                                        // the three tier rows.
                                                                                        return new DownloadImageSelectionBinding((ConstraintLayout) view, divider, divider2, divider3, imageButton, imageView, textView, textView2, textView3, constraintLayout, constraintLayout2, constraintLayout3);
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

    final class SessionIdProvider extends Lambda<String> implements Function0<String> {

        SessionIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            BaseBundle bundle = ImageQualityDialog.this.getArguments();

            // Missing arguments and a missing ARG_SESSION_ID both give an empty string, so the
            // close event always carries a session_id value.
            String string = bundle != null ? bundle.getString("ARG_SESSION_ID") : null;

            return string == null ? "" : string;
        }
    }

    public static final class ViewModelOwnerLambda extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        public ViewModelOwnerLambda(ViewModelStoreOwner owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // Looks up BitmapCallHandler by its Kotlin class for this owner, with null for the
            // other two parameters.
            return AppHelpers.resolveKoinDependency(owner, null, Reflection.getOrCreateKotlinClass(BitmapCallHandler.class), null);
        }
    }

    public final DownloadImageSelectionBinding getBinding() {
        return (DownloadImageSelectionBinding) this.binding$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The root is returned as it is; the bottom sheet dialog from onCreateDialog hosts it.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        BaseBundle bundle = getArguments();

        // Each string must match an ImageQuality constant name, because valueOf throws
        // IllegalArgumentException for any other string.
        String[] stringArray = bundle != null ? bundle.getStringArray("ARG_IMAGE_QUALITIES") : null;

        List list = null;

        if (stringArray != null) {
            ArrayList arrayList = new ArrayList(stringArray.length);

            for (String str : stringArray) {
                Intrinsics.checkNotNullExpressionValue(str, "it");
                arrayList.add(ImageQuality.valueOf(str));
            }

            list = arrayList;
        }

        // Missing arguments or a missing array give an empty list, which disables both the high
        // text and the best text.
        if (list == null) {
            list = Collections.emptyList();
        }

        // Only the qualities passed in the arguments can be chosen
        getBinding().textHighQuality.setEnabled(list.contains(ImageQuality.HIGH));

        getBinding().textBestQuality.setEnabled(list.contains(ImageQuality.BEST));

        // Example: qualities [HIGH] enable the high text, disable the best text and show the
        // disabled pro badge.
        int badgeResId = list.contains(ImageQuality.BEST) ? R.drawable.ic_pro_badge : R.drawable.ic_pro_badge_disabled;
        getBinding().ivProBadge.setImageResource(badgeResId);

        ConstraintLayout vBestQuality = getBinding().vBestQuality;
        Intrinsics.checkNotNullExpressionValue(vBestQuality, "binding.vBestQuality");

        RemoteConfigRepository.INSTANCE.getClass();

        // Row visibility comes from the remote tier config, separate from the argument list, so a
        // row can be visible while its text is disabled.
        vBestQuality.setVisibility(AppUtils.booleanOrFalse(RemoteConfigRepository.getAvailableTiersConfig().getPro()) ? 0 : 8);

        ConstraintLayout vHighQuality = getBinding().vHighQuality;
        Intrinsics.checkNotNullExpressionValue(vHighQuality, "binding.vHighQuality");

        vHighQuality.setVisibility(AppUtils.booleanOrFalse(RemoteConfigRepository.getAvailableTiersConfig().getHigh()) ? 0 : 8);

        ConstraintLayout vStandardQuality = getBinding().vStandardQuality;
        Intrinsics.checkNotNullExpressionValue(vStandardQuality, "binding.vStandardQuality");

        vStandardQuality.setVisibility(AppUtils.booleanOrFalse(RemoteConfigRepository.getAvailableTiersConfig().getStandard()) ? 0 : 8);

        // The high and best listeners are built with the parsed list; the close and standard
        // listeners get only this dialog and a code.
        getBinding().ibClose.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().vStandardQuality.setOnClickListener(new ButtonClickListener(this, 1));
        getBinding().vHighQuality.setOnClickListener(new HighQualityClickListener(this, list));
        getBinding().vBestQuality.setOnClickListener(new BestQualityClickListener(this, 0, list));
        // Starts ImageQualityCollector through launchAndRepeatOnLifecycleStarted, bound to this
        // fragment's lifecycle.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new ImageQualityCollector(this, null));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a material BottomSheetDialog with the ActionSheetStyle theme in place of the
        // default dialog.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // If nothing has read the session id yet, it is read from the arguments here.
        String sessionId = (String) this.sessionId$delegate.getValue();

        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        // Logged on every dismissal, whatever closed the sheet, and before super.onDismiss runs.
        Analytics.getInstance().logEvent("POPUP_SELECT_TIER_CLOSE", bundle);
        super.onDismiss(dialog);
    }
}
