/*
 * Adapts one target object to several listener and callback interfaces, so one instance can be
 * registered wherever any of them is expected. Each interface method casts target to the class it
 * needs, so a wrapper only works for the methods that match the object it was built with; any
 * other call fails with ClassCastException. Only invoke and c read type: invoke treats 0 specially
 * and c treats 6 specially, and every other value goes to a shared fallback.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import analytics.Analytics;
import analyticsevents.EventReceiver;
import kotlin.jvm.functions.Function1;
import campaigns.Campaign;
import crashanalytics.AnalyticsBridge;
import databinding.HomeBinding;
import enums.EnumCodes;
import extractor.SampleTable;
import extractor.SeekHelper;
import inappmessaging.CampaignFilter;
import kotlin.jvm.internal.Intrinsics;
import playercommon.PlayerApi;
import playerutil.ListenerList;
import playerutil.MediaUtil;
import predicates.ItemFilter;
import app.epoxy.ServiceBottomSheetEpoxyModel_;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemView;
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemViewModel;
import kotlin.Pair;

/**
 * Shared callback object; {@code type} selects which behaviour a multi-purpose callback runs.
 */
public final class CallbackWrapper implements ListenerList.Event, SeekHelper.TimeConverter,
        com.applovin.exoplayer2.l.p.a_2, com.applovin.exoplayer2.c.i_2.a_2, EventReceiver, ItemFilter,
        com.airbnb.epoxy.n0_2, androidx.activity.result.b_2, androidx.lifecycle.e0_2 {
    public final int type;
    public final Object target;

    public CallbackWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        // Campaign schedule filter: everything passes when the device policy ignores schedules.
        // Otherwise the window comes from the payload that matches the campaign kind, and kinds
        // other than 1 and 2 are rejected.
        CampaignFilter filter = (CampaignFilter) this.target;
        Campaign campaign = (Campaign) obj;
        if (filter.devicePolicy.ignoreSchedule) {
            return true;
        }
        long start;
        long end;
        if (EnumCodes.equal(campaign.getKind(), 1)) {
            start = campaign.getPrimaryPayload().getStartTimeMs();
            end = campaign.getPrimaryPayload().getEndTimeMs();
        } else if (EnumCodes.equal(campaign.getKind(), 2)) {
            start = campaign.getSecondaryPayload().getStartTimeMs();
            end = campaign.getSecondaryPayload().getEndTimeMs();
        } else {
            return false;
        }
        // Both bounds are exclusive: with start 1000 and end 2000, now 1500 passes, while now 1000
        // or now 2000 is rejected.
        long now = filter.clock.now();
        // Only campaigns whose schedule window contains the current time pass
        return now > start && now < end;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Maps a time in microseconds to a sample index. With sampleRate 44100 and timeUs 500000,
        // (44100 * 500000) / 1000000 gives 22050, which is then clamped to 0..sampleCount-1, so
        // with 10000 samples the result is 9999. Multiplying before dividing keeps sub-second
        // precision.
        SampleTable table = (SampleTable) this.target;
        return MediaUtil.constrainValue((table.sampleRate * timeUs) / 1000000L, 0L, table.sampleCount - 1L);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) this.target).a((com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public final void a(Object obj) {
        // Activity result callback: the image stored in the view model is sent back only when the
        // result's c field is -1 and a uri is present; any other result is ignored.
        ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
        if (result.c == -1) {
            Uri uri = imagePickerActivity.getViewModel().imageUri;
            if (uri != null) {
                imagePickerActivity.sendImageResult(uri);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 hands the target list to the listener's onListUpdate; every other type delegates
        // to the static m with the target and the listener.
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    List list = (List) target;
                    ((PlayerApi.Listener) obj).onListUpdate(list);
                    return;
                }
            default:
                com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    /**
     * The bridge's eventReceiver field is read on every call, so a receiver installed later by
     * TaskCallbackWrapper.onAvailable is used from then on.
     */
    @Override
    public final void onEvent(Bundle bundle) {
        ((AnalyticsBridge) this.target).eventReceiver.onEvent(bundle);
    }

    @Override
    public final void c(com.airbnb.epoxy.u_2 model, Object obj, View view, int i) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 6:
                {
                    // Service click on the home bottom sheet: the storage permission check runs
                    // first with the service id. Then the panel is closed and a
                    // SELECTOR_CLICK_SERVICE event is logged with the id under service_name.
                    HomeActivity homeActivity = (HomeActivity) target;
                    ServiceBottomSheetEpoxyModel_ item = (ServiceBottomSheetEpoxyModel_) model;
                    View holder = (View) obj;
                    Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                    homeActivity.checkStoragePermission(item.getService().id);
                    HomeBinding homeBinding = homeActivity.binding;
                    // A null binding throws the uninitialized property error after the permission
                    // check has already run, so the panel is not closed and the click is not
                    // logged.
                    if (homeBinding != null) {
                        homeBinding.servicePanel.a();
                        String str = item.getService().id;
                        Intrinsics.checkNotNullParameter(str, "service");
                        Bundle params = androidx.lifecycle.w0_2.a(new Pair<>("service_name", str));
                        Analytics.getInstance().client.logEvent(null, "SELECTOR_CLICK_SERVICE", params, false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                BackgroundSelectionController.onPhotoSelected((BackgroundSelectionController) target,
                        (PhotoItemViewModel) model, (PhotoItemView) obj, view, i);
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        // Forwards the observed value to the wrapped Kotlin function; a null target fails the
        // parameter check before the call.
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
