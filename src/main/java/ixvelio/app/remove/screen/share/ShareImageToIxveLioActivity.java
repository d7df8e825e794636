/*
 * Shows a saved image with a grid of service entries above a banner ad. onCreate sets the lazily
 * built binding as content, reads the service list from remote config and drops entries with
 * repeated keys, hands the rest to the Epoxy grid, then loads the image whose URI came in the
 * intent. The banner lives between two callbacks: onResume loads it when ads are enabled and keeps
 * it in bannerLayout, and onPause destroys whatever bannerLayout holds. addServiceModel turns one
 * service into one grid cell.
 */
package ixvelio.app.remove.screen.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ads.BannerManager;
import analytics.Analytics;
import app.base.BaseActivity;
import app.callbacks.DelegatingCallback;
import app.dialog.ActionClickListener;
import app.remoteconfig.RemoteConfigRepository;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.material.imageview.ShapeableImageView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import databinding.ActivityShareImageToSnapEditBinding;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import intents.IntentUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinjvm.Outlines;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import model.HomeServiceModel;

import app.epoxy.ServiceViewModel_;

import sharescreen.FixedSpanSize;
import sharescreen.ServiceKeySelector;
import sharescreen.ServiceModelsBuilder;
import sharescreen.ShareBannerListener;

public final class ShareImageToIxveLioActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Banner shown in adView. It is null until onResume loads one, and is reassigned on each
     * onResume while ads are enabled.
     */
    public IronSourceBannerLayout bannerLayout;

    /**
     * BindingInflater produces the binding from this Lazy; onCreate reads it first, so the views
     * exist before any of them is used.
     */
    public final Lazy binding = oi0.f(3, new BindingInflater(this));

    public final ActivityShareImageToSnapEditBinding getBinding() {
        return (ActivityShareImageToSnapEditBinding) binding.getValue();
    }

    /**
     * The screen's view model, resolved through Koin on first use: each open* prepares the shared
     * image for one service.
     */
    public final Lazy shareViewModel = kotlin.LazyKt.lazy(() -> app.support.AppHelpers.resolveKoinDependency(
            this, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(share.ShareViewModel.class), null));

    @Override
    public final share.ShareViewModel getViewModel() {
        return (share.ShareViewModel) shareViewModel.getValue();
    }

    /**
     * Builds one ServiceViewModel_ for homeServiceModel and adds it to controller. The model id is
     * built from the ServiceView prefix and the service's id, spanSize is wrapped in FixedSpanSize
     * and layoutType is stored as the cell type.
     */
    public static final void addServiceModel(
            ShareImageToIxveLioActivity shareImageToIxveLioActivity,
            EpoxyController controller,
            HomeServiceModel homeServiceModel,
            int spanSize,
            int layoutType) {
        // Calling getClass() here only makes a null activity argument fail at once with
        // NullPointerException.
        shareImageToIxveLioActivity.getClass();
        ServiceViewModel_ serviceView = new ServiceViewModel_();
        serviceView.n("ServiceView", homeServiceModel.id);
        serviceView.q();
        serviceView.service = homeServiceModel;
        serviceView.q();
        Outlines.checkNotNullOrdinal(layoutType, "<set-?>");
        serviceView.type = layoutType;
        // Clicks on the cell go through a DelegatingCallback bound to this activity.
        serviceView.clickListener(new DelegatingCallback(shareImageToIxveLioActivity, 7));
        serviceView.h = new FixedSpanSize(spanSize);
        serviceView.addTo(controller);
        serviceView.d(controller);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getBinding()
                .btnClose
                .setOnClickListener(new ActionClickListener(this, 7));
        RemoteConfigRepository.Companion.getClass();
        // The services come from the remote-config selection. distinctBy keeps the first element
        // for each key that ServiceKeySelector returns and drops later ones, so keys A, B, A give
        // the list A, B.
        Iterable<HomeServiceModel> filter = (Iterable) RemoteConfigRepository.getServicesSelection().savedSuccessPopupServices;
        Intrinsics.checkNotNullParameter(filter, "<this>");
        Sequence sequence = CollectionsKt.asSequence(filter);
        ServiceKeySelector selector = ServiceKeySelector.INSTANCE;
        Intrinsics.checkNotNullParameter(selector, "selector");
        List homeServices = SequencesKt.toList(SequencesKt.distinctBy(sequence, selector));

        // The grid has 12 spans; how many of them each cell takes is set per model when the models
        // are built.
        getBinding().rvServices.setLayoutManager(new GridLayoutManager(this, 12));
        getBinding()
                .rvServices
                .withModels(new ServiceModelsBuilder(homeServices, this));

        View view = getBinding().viewDivider;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDivider");
        // The divider is VISIBLE (0) only when exactly two services remain after de-duplication,
        // and GONE (8) for any other count, including zero.
        view.setVisibility(homeServices.size() == 2 ? 0 : 8);

        ShapeableImageView shapeableImageView = getBinding().imgResult;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.imgResult");
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // The image URI must be present in the launching intent; checkNotNull throws right away
        // when it is absent, before any load is started.
        Uri imageUri = IntentUtils.getImageUri(intent);
        Intrinsics.checkNotNull(imageUri);

        // Coil loads the image asynchronously into imgResult; enqueue returns without waiting for
        // the result.
        ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        requestBuilder.data(imageUri);
        requestBuilder.target(shapeableImageView);
        imageLoader.enqueue(requestBuilder.build());

        setPick(true);
        // Writes ARG_PICKER_IS_CLOSED into this activity's own intent, so later reads of
        // getIntent() see the flag as true.
        getIntent().putExtra("ARG_PICKER_IS_CLOSED", true);

        Bundle bundle2 = new Bundle();
        Analytics.getInstance().tracker.logEvent(null, "SHARE_IMAGE_TO_SNAP", bundle2, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a banner that was actually loaded is destroyed. The field keeps its value, and
        // onResume replaces it when ads are still enabled.
        IronSourceBannerLayout ironSourceBannerLayout = bannerLayout;
        if (ironSourceBannerLayout != null) {
            BannerManager manager = BannerManager.INSTANCE;
            BannerManager.destroyBanner(ironSourceBannerLayout);
        }
    }

    @Override
    public final void onResume() {
        boolean adsEnabled;
        IronSourceBannerLayout layout;
        super.onResume();
        RemoteConfigRepository.Companion.getClass();
        adsEnabled = RemoteConfigRepository.isAdsEnabled();
        // With ads disabled nothing is loaded and bannerLayout keeps whatever it held before.
        if (adsEnabled) {
            BannerManager manager = BannerManager.INSTANCE;
            layout = BannerManager.loadBanner(
                    this, "Banner_PopupSaved", new ShareBannerListener(this));
            IronSourceBannerLayout ironSourceBannerLayout = layout;
            if (ironSourceBannerLayout != null) {
                // Old children are removed first, so each resume leaves at most one banner in the
                // container.
                getBinding().adView.removeAllViews();
                getBinding().adView.addView(ironSourceBannerLayout);
            } else {
                // A failed load stores null, so the next onPause has nothing to destroy.
                ironSourceBannerLayout = null;
            }
            bannerLayout = ironSourceBannerLayout;
        }
    }
}
