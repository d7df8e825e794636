/*
 * Builds the settings screen. It inflates the layout and resolves every required child view,
 * failing with the id of the first missing one. It then wraps them in ActivitySettingBinding.
 * After setContentView it starts premium and discount observation, attaches a click listener to
 * each row, and sets up the watermark row and switch from remote config, pro status and stored
 * preferences. It reports SETTING_LAUNCH at the end of setup and SETTING_CLICK_BACK on back press.
 */
package ixvelio.app.remove.screen.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ConfirmClickListener;
import app.click.DispatchClickListener;

import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.ActivitySettingBinding;


import dialog.FaqClickListener;
import dialog.FeedbackClickListener;
import app.dialog.NavClickListener;
import app.dialog.ClickDispatcher2;
import dialog.ShareClickListener;

import kotlinx.coroutines.h_2;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;

import app.base.BaseActivity;

import app.remoteconfig.RemoteConfigRepository;

import app.premium.ObservePremiumAction;
import app.premium.ObservePremiumDiscountAction;
import settings.WatermarkCheckedChangeListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.data.FetchConfig;

import app.ui.ActivityExtKt;
import app.ui.IsProUserLambda;

import app.device.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings activity. All view setup happens in onCreate, and the binding field is usable only
 * after that method succeeds.
 */
public final class SettingActivity extends BaseActivity {
    /**
     * Assigned 0 in the static initializer rather than inline.
     */
    public static final int DEFAULT;

    // DEFAULT under the name the settings back button's listener reads
    public static final int CLASS_INIT = 0;

    /**
     * Null until onCreate builds it. Each read in onCreate checks it and throws
     * UninitializedPropertyAccessException naming "binding" if it is unset.
     */
    public ActivitySettingBinding binding;
    /**
     * ViewModelInitializer supplies the SettingViewModel for this activity through the
     * kotlin.Lazy, with this activity as its view model store owner.
     */
    public final kotlin.Lazy viewModel = oi0.f(1, new ViewModelInitializer(this));

    static {
        DEFAULT = 0;
    }

    @Override // androidx.activity.l_2, android.app.Activity
    public final void onBackPressed() {
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "SETTING_CLICK_BACK", bundle, false);
        super.onBackPressed();
    }

    @Override // f.d_2, androidx.fragment.app.y, androidx.activity.l_2, s0.l_2, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached. The root is later cast to ConstraintLayout
        // and passed to setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // i always holds the id currently being looked up. When any lookup returns null, the
        // nesting falls through to the final throw, which names that id. Example: if tvAppVersion
        // is absent, i is R.id.tvAppVersion when the exception is built.
        int i = R.id.bannerUnlockPro;
        UnlockProBannerView unlockProBannerView = (UnlockProBannerView) oi0.d(R.id.bannerUnlockPro, rootView);
        if (unlockProBannerView != null) {
            i = R.id.dividerWaterMark;
            View dividerView = oi0.d(R.id.dividerWaterMark, rootView);
            if (dividerView != null) {
                i = R.id.ibBack;
                ImageButton imageButton = (ImageButton) oi0.d(R.id.ibBack, rootView);
                if (imageButton != null) {
                    i = R.id.layoutFaq;
                    LinearLayout linearLayout = (LinearLayout) oi0.d(R.id.layoutFaq, rootView);
                    if (linearLayout != null) {
                        i = R.id.layoutFeedback;
                        LinearLayout linearLayout2 = (LinearLayout) oi0.d(R.id.layoutFeedback, rootView);
                        if (linearLayout2 != null) {
                            i = R.id.layoutPremiumPlan;
                            LinearLayout linearLayout3 = (LinearLayout) oi0.d(R.id.layoutPremiumPlan, rootView);
                            if (linearLayout3 != null) {
                                i = R.id.layoutRate;
                                LinearLayout linearLayout4 = (LinearLayout) oi0.d(R.id.layoutRate, rootView);
                                if (linearLayout4 != null) {
                                    i = R.id.layoutShare;
                                    LinearLayout linearLayout5 = (LinearLayout) oi0.d(R.id.layoutShare, rootView);
                                    if (linearLayout5 != null) {
                                        i = R.id.layoutToS;
                                        LinearLayout linearLayout6 = (LinearLayout) oi0.d(R.id.layoutToS, rootView);
                                        if (linearLayout6 != null) {
                                            i = R.id.layoutWatermark;
                                            LinearLayout linearLayout7 = (LinearLayout) oi0.d(R.id.layoutWatermark, rootView);
                                            if (linearLayout7 != null) {
                                                i = R.id.switchWatermark;
                                                SwitchMaterial switchMaterial = (SwitchMaterial) oi0.d(R.id.switchWatermark, rootView);
                                                if (switchMaterial != null) {
                                                    i = R.id.toolbar;
                                                    // The toolbar only has to exist. It is not kept in
                                                    // the binding.
                                                    if (((Toolbar) oi0.d(R.id.toolbar, rootView)) != null) {
                                                        i = R.id.tvAppVersion;
                                                        TextView textView = (TextView) oi0.d(R.id.tvAppVersion, rootView);
                                                        if (textView != null) {
                                                            i = R.id.tvProTitle;
                                                            TextView textView2 = (TextView) oi0.d(R.id.tvProTitle, rootView);
                                                            if (textView2 != null) {
                                                                // The root view must be a ConstraintLayout, or this
                                                                // cast throws ClassCastException.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                this.binding = new ActivitySettingBinding(constraintLayout, unlockProBannerView, dividerView, imageButton, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, switchMaterial, textView, textView2);
                                                                // Content is set before any listener or visibility
                                                                // work, so the views below are already on screen
                                                                // when they are changed.
                                                                setContentView(constraintLayout);
                                                                // Hands ObservePremiumAction to h_2.g together with
                                                                // this activity's lifecycle scope.
                                                                h_2.g(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ObservePremiumAction(this, null), 3);
                                                                // Discount observation goes through
                                                                // ActivityExtKt.launchOnLifecycle instead of the
                                                                // call used just above.
                                                                ActivityExtKt.launchOnLifecycle(this, new ObservePremiumDiscountAction(this, null));
                                                                ActivitySettingBinding viewBinding = this.binding;
                                                                // binding was assigned just above, so this check and
                                                                // the ones like it below cannot fail during this run
                                                                // of onCreate.
                                                                if (viewBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Each settings row gets its own listener object,
                                                                // built with this activity and an int argument.
                                                                viewBinding.layoutRate.setOnClickListener(new DispatchClickListener(this, 6));
                                                                ActivitySettingBinding viewBinding2 = this.binding;
                                                                if (viewBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                viewBinding2.layoutShare.setOnClickListener(new ShareClickListener(this, 5));
                                                                ActivitySettingBinding viewBinding3 = this.binding;
                                                                if (viewBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                LinearLayout linearLayout8 = viewBinding3.layoutWatermark;
                                                                Intrinsics.checkNotNullExpressionValue(linearLayout8, "binding.layoutWatermark");
                                                                RemoteConfigRepository.instance.getClass();
                                                                // The config may be null. A null config or a null
                                                                // flag then counts as false in the visibility test
                                                                // below.
                                                                FetchConfig fetchConfig = RemoteConfigRepository.getFetchConfig();
                                                                // Watermark option only for non-pro users when enabled remotely.
                                                                linearLayout8.setVisibility(AppUtils.booleanOrFalse(fetchConfig != null ? fetchConfig.getEnableWaterMark() : null) && !((Boolean) h_2.h(new IsProUserLambda(null))).booleanValue() ? 0 : 8);
                                                                ActivitySettingBinding viewBinding4 = this.binding;
                                                                if (viewBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
                                                                // Read from the "snap_edit" preferences in private
                                                                // mode. The default is true, so a missing key shows
                                                                // the switch as on.
                                                                boolean enableWatermark = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("enable_watermark", true);
                                                                viewBinding4.switchWatermark.setChecked(enableWatermark);
                                                                ActivitySettingBinding viewBinding5 = this.binding;
                                                                if (viewBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                viewBinding5.switchWatermark.setOnCheckedChangeListener(new WatermarkCheckedChangeListener());
                                                                ActivitySettingBinding viewBinding6 = this.binding;
                                                                if (viewBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Tapping anywhere on the watermark row uses
                                                                // ConfirmClickListener, separate from toggling the
                                                                // switch itself.
                                                                viewBinding6.layoutWatermark.setOnClickListener(new ConfirmClickListener(this, 11));
                                                                ActivitySettingBinding viewBinding7 = this.binding;
                                                                if (viewBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                View view = viewBinding7.dividerWaterMark;
                                                                Intrinsics.checkNotNullExpressionValue(view, "binding.dividerWaterMark");
                                                                ActivitySettingBinding viewBinding8 = this.binding;
                                                                if (viewBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                LinearLayout linearLayout9 = viewBinding8.layoutWatermark;
                                                                Intrinsics.checkNotNullExpressionValue(linearLayout9, "binding.layoutWatermark");
                                                                // The divider follows the watermark row: shown only
                                                                // when the row is VISIBLE (0), and GONE for any
                                                                // other state. This step must run after the row's
                                                                // visibility is set, or it would copy the layout's
                                                                // initial value.
                                                                view.setVisibility(linearLayout9.getVisibility() == 0 ? 0 : 8);
                                                                ActivitySettingBinding viewBinding9 = this.binding;
                                                                if (viewBinding9 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The terms, FAQ and feedback rows each get their
                                                                // own listener, built with this activity and a
                                                                // different int argument.
                                                                viewBinding9.layoutToS.setOnClickListener(new NavClickListener(this, 8));
                                                                ActivitySettingBinding viewBinding10 = this.binding;
                                                                if (viewBinding10 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                viewBinding10.layoutFaq.setOnClickListener(new FaqClickListener(this, 9));
                                                                ActivitySettingBinding viewBinding11 = this.binding;
                                                                if (viewBinding11 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                viewBinding11.layoutFeedback.setOnClickListener(new FeedbackClickListener(this, 10));
                                                                ActivitySettingBinding viewBinding12 = this.binding;
                                                                if (viewBinding12 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                StringBuilder builder = new StringBuilder();
                                                                // The version is formatted into
                                                                // setting_subtitle_version. The builder adds nothing
                                                                // beyond that one formatted string.
                                                                builder.append(getString(R.string.setting_subtitle_version, "4.3.1"));
                                                                viewBinding12.tvAppVersion.setText(builder.toString());
                                                                ActivitySettingBinding viewBinding13 = this.binding;
                                                                if (viewBinding13 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The on-screen back button has its own listener. It
                                                                // does not route through onBackPressed here.
                                                                viewBinding13.ibBack.setOnClickListener(new ActionClickListener(this, 5));
                                                                // The unlock-pro banner and the plans row open the plan screen, each under its own source.
                                                                viewBinding13.bannerUnlockPro.setOnClickListener(new ClickDispatcher2(this, 9));
                                                                viewBinding13.layoutPremiumPlan.setOnClickListener(new ActionClickListener2(this, 11));
                                                                // Reported only after every view is bound and every
                                                                // listener attached. The return that follows skips
                                                                // the missing-view throw below.
                                                                Bundle bundle2 = new Bundle();
                                                                jc.a_2.a().a.b(null, "SETTING_LAUNCH", bundle2, false);
                                                                return;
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
        // Reached only when a lookup above returned null. getResourceName turns the id held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
