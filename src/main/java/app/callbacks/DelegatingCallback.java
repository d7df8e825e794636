/*
 * Adapts several listener interfaces onto one object: each method casts target to the type its
 * call site expects and then forwards to it or acts on it. kind is read separately by a and
 * invoke: 3 picks the crop-result branch in a, 0 picks the player branch in invoke, and any other
 * value takes each method's default branch, so an instance is only meaningful for the method its
 * kind was chosen for. apply assembles the chain that yields campaigns for an event name, and c
 * routes a tapped service card to the matching tool. The display and failure callbacks pass target
 * straight to a static helper.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import bh.q_2;

import cropperinternal.CropImageActivity;
import com.google.android.gms.internal.ads.ua_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.concurrent.Executor;

import databinding.EnhanceActivityBinding;
import app.enhance.ui.EnhanceImageViewModel;
import enhance.EnhanceJob;
import model.HomeServiceModel;
import app.epoxy.ServiceViewModel_;
import j1.g1_2;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that implements several listener interfaces.
 * {@code kind} selects the behaviour where one method serves several call sites;
 * {@code target} is the object the callback acts on.
 */
public final class DelegatingCallback implements l1.m_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2,
        androidx.activity.result.b_2, ug.c_2, OnFailureListener, com.airbnb.epoxy.n0_2 {

    public final int kind;
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object result) {
        int kind = this.kind;
        Object target = this.target;
        // kind 3 treats target as a CropImageActivity and result as a Boolean; every other kind
        // treats them as an EnhanceImageActivity and an activity result.
        switch (kind) {
            case 3:
                {
                    CropImageActivity activity = (CropImageActivity) target;
                    Boolean success = (Boolean) result;
                    int ignored = CropImageActivity.F;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The Boolean is unboxed by the if below, so this check makes a null result
                    // fail with a named value first; only true hands activity.C on to P.
                    Intrinsics.checkNotNullExpressionValue(success, "it");
                    if (success) {
                        activity.P(activity.C);
                    } else {
                        activity.P(null);
                    }
                    return;
                }
            default:
                {
                    EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) target;
                    androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
                    Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                    // -1 is Activity.RESULT_OK; any other result code leaves the screen untouched.
                    if (activityResult.c == -1) {
                        Intent intent = activityResult.d;
                        String stringExtra = intent != null ? intent.getStringExtra("source") : null;
                        if (stringExtra != null) {
                            // The source is matched by its hash and then confirmed with equals, so
                            // a string that only shares a hash still falls through to the action
                            // button.
                            int hashCode = stringExtra.hashCode();
                            if (hashCode != -519379633) {
                                if (hashCode == 266935945 && stringExtra.equals("select_enhance_download_popup")) {
                                    enhanceImageActivity.getViewModel().startDownload();
                                    return;
                                }
                            } else if (stringExtra.equals("image_enhance_more_face_detected")) {
                                EnhanceImageViewModel viewModel = enhanceImageActivity.getViewModel();
                                viewModel.getClass();
                                // Starts an EnhanceJob for this view model with the arguments 2
                                // and true, built on ua_2.g(viewModel) and the r0_2.b context.
                                kotlinx.coroutines.h_2.g(ua_2.g(viewModel), kotlinx.coroutines.r0_2.b, 0,
                                        new EnhanceJob(viewModel, 2, true, null), 2);
                                return;
                            }
                        }
                        // An OK result with no intent, no source or an unknown source repeats the
                        // action button's click; before binding is set nothing happens.
                        EnhanceActivityBinding enhanceActivityBinding = enhanceImageActivity.binding;
                        if (enhanceActivityBinding != null) {
                            View actionButton = enhanceActivityBinding.actionButton;
                            if (actionButton != null) {
                                actionButton.performClick();
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object value) {
        // value is the event name; it reaches campaignFilter and campaignSelector and also decides
        // at the end whether the cache is bypassed.
        td.j0_2 manager = (td.j0_2) target;
        String event = (String) value;
        td.i_2 cacheClient = manager.c;
        cacheClient.getClass();
        td.e_2 cacheReader = new td.e_2(cacheClient);
        pg.h_2 cached = new bh.i_2<>(cacheReader);
        bh.i_2 stored = cacheClient.a.a(gf.e_2.M());
        td.f_2 cacheWriter = new td.f_2(cacheClient, 0);
        wg.a_2.c_2 emptyAction;
        // The stored read is wrapped with cacheWriter and handed to cached.h; emptyAction fills
        // the unused slot of this and each later three-argument q_2 wrapper.
        pg.h_2 cachedOrStored = cached.h(new q_2<>(stored, cacheWriter, emptyAction = wg.a_2.d));
        td.g_2 cacheFilter = new td.g_2(cacheClient, 0);
        bh.e_2 filtered = new bh.e_2<>(cachedOrStored, cacheFilter);
        td.h_2 cacheErrorHandler = new td.h_2(cacheClient);
        // The cache chain is layered with cacheErrorHandler, then successHandler, then
        // errorHandler, each in its own q_2, before f(bh.d_2.c) closes it as cachedResponse.
        q_2 withErrorHandler = new q_2<>(filtered, emptyAction, cacheErrorHandler);
        td.e0_2 successHandler = new td.e0_2(0);
        q_2 withSuccessHandler = new q_2<>(withErrorHandler, successHandler, emptyAction);
        td.s_2 errorHandler = new td.s_2(1);
        pg.h_2 cachedResponse = new q_2<>(withSuccessHandler, emptyAction, errorHandler).f(bh.d_2.c);
        td.f_2 responseCacher = new td.f_2(manager, 1);
        td.g_2 responseFilter = new td.g_2(manager, 1);
        // campaignSelector gets the event both directly and through campaignFilter, with
        // responseFilter and campaignMapper; both branches below end in it.
        p1.a0_2 campaignFilter = new p1.a0_2(manager, event);
        j1.t0_2 campaignMapper = new j1.t0_2();
        td.f0_2 campaignSelector = new td.f0_2(manager, event, responseFilter, campaignFilter, campaignMapper);
        pg.h_2 impressions = manager.g.a();
        ne.a_2 impressionHandler = new ne.a_2();
        // The b and f fallbacks of the impression chain are built from the same gf.b_2.J() value.
        pg.h_2 allImpressions = new q_2<>(impressions, emptyAction, impressionHandler).b(gf.b_2.J())
                .f(pg.h_2.e(gf.b_2.J()));
        zd.f_2 installations = manager.m;
        Task<String> id = installations.getId();
        Executor executor;
        // The installation id and token tasks share executor manager.o and are zipped by combiner
        // into installationData, which serviceFetcher receives.
        p1.u_2 idSource = new p1.u_2(id, executor = manager.o);
        bh.c_2 idResult = new bh.c_2<>(idSource);
        Task task = installations.a();
        p1.u_2 tokenSource = new p1.u_2(task, executor);
        bh.c_2 tokenResult = new bh.c_2<>(tokenSource);
        androidx.appcompat.widget.d_2 combiner = new androidx.appcompat.widget.d_2();
        wg.a_2.a_3 zipper = new wg.a_2.a_3<>(combiner);
        pg.k_2[] sources = {idResult, tokenResult};
        bh.v_2 zipped = new bh.v_2<>(zipper, sources);
        pg.o_2 scheduler = manager.f.a;
        // An unset scheduler fails here with a message instead of later inside bh.o_2.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        bh.o_2 installationData = new bh.o_2<>(zipped, scheduler);
        td.a0_2 serviceFetcher = new td.a0_2(manager, 1, installationData);
        td.e1_2 testDeviceHelper = manager.k;
        pg.d_2 result;
        // The message labels b as the test-device flag and c as the fresh-install flag. With c
        // true the cache is bypassed only for ON_FOREGROUND; with c false it is bypassed whenever
        // b is true. For example c true with event ON_FOREGROUND forces a fetch, c true with any
        // other event reads the cache, and c false with b false reads the cache.
        if (testDeviceHelper.c ? event.equals("ON_FOREGROUND") : testDeviceHelper.b) {
            String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(testDeviceHelper.b), Boolean.valueOf(testDeviceHelper.c));
            // Forced path: impressions feed serviceFetcher and its result goes straight to
            // campaignSelector, skipping cachedResponse and responseCacher.
            bh.h_2 fetched = new bh.h_2<>(allImpressions, serviceFetcher);
            bh.h_2 selected = new bh.h_2<>(fetched, campaignSelector);
            // An xg.b_2 chain is collapsed through d(); any other is wrapped in bh.t_2. The other
            // branch ends with the same test.
            result = (Object) selected instanceof xg.b_2 ? ((xg.b_2) (Object) selected).d() : new bh.t_2<>(selected);
        } else {
            bh.h_2 fetched = new bh.h_2<>(allImpressions, serviceFetcher);
            // Normal path: cachedResponse is tried through h, with the fetch path wrapped with
            // responseCacher so fetched responses pass through it.
            pg.h_2 cachedOrFetched = cachedResponse.h(new q_2<>(fetched, responseCacher, emptyAction));
            bh.h_2 selected = new bh.h_2<>(cachedOrFetched, campaignSelector);
            result = (Object) selected instanceof xg.b_2 ? ((xg.b_2) (Object) selected).d() : new bh.t_2<>(selected);
        }
        return result;
    }

    @Override
    public final void c(com.airbnb.epoxy.u_2 model, Object holder, View view, int position) {
        ShareImageToIxveLioActivity shareImageToIxveLioActivity = (ShareImageToIxveLioActivity) target;
        ServiceViewModel_ serviceModel = (ServiceViewModel_) model;
        View serviceHolder = (View) holder;
        Intrinsics.checkNotNullParameter(shareImageToIxveLioActivity, "this$0");
        HomeServiceModel item = serviceModel.service;
        Intent intent = shareImageToIxveLioActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // The shared image's Uri comes from the activity's intent; checkNotNull makes a missing
        // Uri fail before any tool is opened.
        Uri uri = a6.a_2.n(intent);
        Intrinsics.checkNotNull(uri);
        String toolName = item.id;
        Intrinsics.checkNotNullParameter(toolName, "tool");
        // Ids match exactly; one_touch and remove_object both open the remove-object tool, and an
        // unknown id opens nothing though the click is still passed on below.
        switch (toolName) {
            case "editor":
                shareImageToIxveLioActivity.getViewModel().openEditor(uri);
                break;
            case "sky_wizard":
                shareImageToIxveLioActivity.getViewModel().openSkyWizard(uri);
                break;
            case "restyle":
                shareImageToIxveLioActivity.getViewModel().openRestyle(uri);
                break;
            case "passport_maker":
                shareImageToIxveLioActivity.getViewModel().openPassportMaker(uri);
                break;
            case "one_touch":
                shareImageToIxveLioActivity.getViewModel().openRemoveObject(uri);
                break;
            case "enhance_image":
                shareImageToIxveLioActivity.getViewModel().openEnhanceImage(uri);
                break;
            case "remove_object":
                shareImageToIxveLioActivity.getViewModel().openRemoveObject(uri);
                break;
            case "remove_background":
                shareImageToIxveLioActivity.getViewModel().openRemoveBackground(uri);
                break;
            case "anime":
                shareImageToIxveLioActivity.getViewModel().openAnime(uri);
                break;
            case "restoration":
                shareImageToIxveLioActivity.getViewModel().openRestoration(uri);
                break;
        }
        String serviceName = serviceModel.service.id;
        Intrinsics.checkNotNullParameter(serviceName, "service");
        // The bundle holds a single service_name entry set to the tapped service's id and goes to
        // jc.a_2.a().a.b under SHARE_IMAGE_TO_SNAP_CLICK_SERVICE.
        Bundle bundle = androidx.lifecycle.w0_2.a(new kotlin.Pair<>("service_name", serviceName));
        jc.a_2.a().a.b(null, "SHARE_IMAGE_TO_SNAP_CLICK_SERVICE", bundle, false);
    }

    @Override
    public final void invoke(Object listener) {
        // Only kind 0 reads target, as a g1_2 whose e is passed to the listener's G; every other
        // kind only casts the listener and calls getClass, which throws for a null listener.
        switch (kind) {
            case 0:
                {
                    g1_2 player = (g1_2) target;
                    ((j1.p0_2.c_2) listener).G(player.e);
                    return;
                }
            default:
                {
                    ((p1.b_2) listener).getClass();
                    return;
                }
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) target, display);
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager.b((RemoteConfigManager) target, exception);
    }
}
