/*
 * Several unrelated callback interfaces share one target and payload, and the method that gets
 * called decides how they are cast. apply inserts an event and probes the events table for a
 * matching context_id. onClick opens a home service screen (kind 7) or forwards a filter none-item
 * click. displayMessage holds one in-app message at a time. invoke dispatches listener-set events,
 * and n and run hand the payload to the target. Calling a method the instance was not built for
 * throws ClassCastException.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.w0_2;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import model.HomeServiceModel;
import app.callbacks2.b_2;
import app.epoxy.ServiceViewModel_;
import app.epoxy.ServiceBottomSheetEpoxyModel_;
import ixvelio.app.remove.screen.home.HomeAllServiceActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController;
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionCallback implements l1.m_2.a_2, com.applovin.exoplayer2.l.p.a_2, i9.b_2.a_2, h9.o_2.a_2, FirebaseInAppMessagingDisplay, ug.a_2, OnModelClickListener {

    /**
     * Read only by onClick (7 against the rest) and invoke (0, 1, the rest); apply,
     * displayMessage, n and run ignore it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object arg) {
        h9.o_2 eventDataStore = (h9.o_2) target;
        a9.u_2 eventWithContext = (a9.u_2) payload;
        SQLiteDatabase db = (SQLiteDatabase) arg;
        eventDataStore.getClass();
        // A null result from n makes the step return FALSE without querying; otherwise the row id
        // is bound as context_id in a one-row probe, and whatever K returns for that cursor is
        // cast to Boolean.
        Long insertedRow = h9.o_2.n(db, eventWithContext);
        if (insertedRow == null) {
            return Boolean.FALSE;
        }
        return (Boolean) h9.o_2.K(
                eventDataStore.m()
                        .rawQuery(
                                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{insertedRow.toString()}),
                new j1.l0_2(7));
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View clicked, int index) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Kind 7 is the home service sheet; every other kind, including 0, is treated as the
        // filter none-item click.
        switch (kind) {
            case 7:
                HomeAllServiceActivity activity = (HomeAllServiceActivity) target;
                HomeServiceModel service = (HomeServiceModel) payload;
                ServiceBottomSheetEpoxyModel_ binding = (ServiceBottomSheetEpoxyModel_) model;
                Uri uri;
                if (Intrinsics.areEqual(service.id, "anime")) {
                    uri = new Uri.Builder()
                            .authority("anime-ai")
                            .scheme("photoapp")
                            .build();
                } else {
                    String feature = service.id;
                    // "one_touch" opens the "remove_object" picker on its own tab
                    String featureValue = Intrinsics.areEqual(feature, "remove_object") ? "remove_object" : Intrinsics.areEqual(feature, "one_touch") ? "remove_object" : feature;
                    Uri.Builder uriBuilder = new Uri.Builder()
                            .authority("image-picker")
                            .scheme("photoapp")
                            .appendQueryParameter("feature", featureValue);
                    if (Intrinsics.areEqual(feature, "one_touch")) {
                        uriBuilder.appendQueryParameter("tab", "1_touch");
                    }
                    uri = uriBuilder.build();
                }
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                // The logged name comes from the clicked model's service, not from payload, so the
                // log matches the opened screen only when both refer to the same service.
                String service_name = binding.getService().id;
                Bundle bf = w0_2.a(new kotlin.Pair<>("service_name", service_name));
                // The bundle holding service_name is sent under the event name
                // SELECTOR_CLICK_SERVICE.
                jc.a_2.a().a.b(null, "SELECTOR_CLICK_SERVICE", bf, false);
                break;
            default:
                FilterMenuEpoxyController controller = (FilterMenuEpoxyController) target;
                FilterItem filterItem = (FilterItem) payload;
                FilterNoneItemViewModel filterNoneItemViewModel = (FilterNoneItemViewModel) model;
                FilterNoneItemView filterNoneItemView = (FilterNoneItemView) view;
                FilterMenuEpoxyController.onNoneItemClick(controller, filterItem, filterNoneItemViewModel, filterNoneItemView, clicked, index);
                break;
        }
    }

    @Override
    public final void displayMessage(xd.h_2 message, jd.o_2 callbacks) {
        ld.a_2 display = (ld.a_2) target;
        Activity activity = (Activity) payload;
        // A message is taken only while display.l is null; one that arrives while another is held
        // is dropped. l and m are set before b runs so that b sees them.
        if (display.l == null) {
            display.c.getClass();
            display.l = message;
            display.m = callbacks;
            display.b(activity);
        }
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Kind 0 only casts the listener; kind 1 reads payload as an Exception for o; any other
        // kind reads payload as load error data for h0.
        switch (kind) {
            case 0: {
                ((b_2) listener).getClass();
                break;
            }
            case 1: {
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
                Exception error = (Exception) payload;
                com.applovin.exoplayer2.a.a_2.o(eventTime, error, (com.applovin.exoplayer2.a.b_2) listener);
                break;
            }
            default: {
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
                com.applovin.exoplayer2.h.m_2 loadErrorInfo = (com.applovin.exoplayer2.h.m_2) payload;
                com.applovin.exoplayer2.a.a_2.h0(eventTime, loadErrorInfo, (com.applovin.exoplayer2.a.b_2) listener);
                break;
            }
        }
    }

    @Override
    public final Object n() {
        // Passes the payload events to uploader.c.p; null is returned because the interface
        // requires an Object result.
        g9.k_2 uploader = (g9.k_2) this.target;
        Iterable events = (Iterable) this.payload;
        uploader.c.p(events);
        return null;
    }

    @Override
    public final void run() {
        // Only owner.d is written; the task is stored, not started here.
        td.i_2 owner = (td.i_2) this.target;
        gf.e_2 task = (gf.e_2) this.payload;
        owner.d = task;
    }
}
