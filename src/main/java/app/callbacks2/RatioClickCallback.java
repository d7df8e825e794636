/*
 * Three roles share one target and payload. An Epoxy click forwards a profile-photo ratio choice
 * to ProfilePhotoRatioEpoxyController.onRatioClick. A listener-set event dispatches on kind. A
 * Task continuation may replace the finished task with a new one started from a Context and
 * Intent. Each role casts target and payload to its own types, so an instance serves only the role
 * it was built for.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.applovin.exoplayer2.ak_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.callbacks2.b_2;
import ixvelio.app.remove.data.ProfilePhotoConfig;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoRatioEpoxyController;
import ixvelio.app.remove.screen.profilephoto.RatioEpoxyModel;
import ixvelio.app.remove.screen.profilephoto.RatioItemView;

public final class RatioClickCallback implements l1.m_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        Continuation,
        OnModelClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public RatioClickCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View clicked, int index) {
        // The click path ignores kind; target has to be the controller and payload the ratio bound
        // to this item.
        ProfilePhotoRatioEpoxyController controller = (ProfilePhotoRatioEpoxyController) target;
        ProfilePhotoConfig.ProfilePhotoRatio ratio = (ProfilePhotoConfig.ProfilePhotoRatio) payload;
        RatioEpoxyModel ratioEpoxyModel = (RatioEpoxyModel) model;
        RatioItemView ratioItemView = (RatioItemView) view;
        ProfilePhotoRatioEpoxyController.onRatioClick(controller, ratio, ratioEpoxyModel, ratioItemView, clicked, index);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;

        // Kinds 0 and 1 only cast the listener; kind 2 calls g on the listener with target and
        // payload; every other kind passes them to the static g0.
        switch (kind) {
            case 0:
                ((b_2) listener).getClass();
                break;
            case 1:
                ((b_2) listener).getClass();
                break;
            case 2:
                b_2.a_2 eventTime = (b_2.a_2) target;
                u1.s_2 connectionError = (u1.s_2) payload;
                ((b_2) listener).g(eventTime, connectionError);
                break;
            default:
                com.applovin.exoplayer2.a.b_2.a_2 playerEventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
                com.applovin.exoplayer2.a.a_2.g0(playerEventTime, (ak_2) payload, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) target;
        Intent intent = (Intent) payload;
        // The result is read only when w9.h_2.a() is true, so a failed task is returned untouched
        // when it is false. With a() true, a result of 200 returns the same task, and only 402
        // starts ee.m_2.a with the context and intent and returns its continuation.
        return (!w9.h_2.a() || ((Integer) task.getResult()).intValue() != 402) ? task
                : ee.m_2.a(context, intent).continueWith(new ee.h_2(), new j1.c_2(10));
    }
}
