/*
 * Adapts several listener interfaces onto one target object: each method casts target to its call
 * site's type and forwards to it or acts on it directly. apply turns a Throwable into a failed
 * TaskCompletionSource, and b turns a display's refresh rate into two nanosecond intervals on a
 * z1.h_2.
 */
package app.callbacks;

import android.view.Display;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;

import media.q_2;

import l1.n;

import picker.EmptyItemModel;
import picker.EmptyItemModel_;
import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Callback that implements several listener interfaces;
 * {@code target} is the object the callback acts on.
 */
public final class ForwardingCallback implements l1.m_2.b_2, z1.h_2.b_2.a_2, com.applovin.exoplayer2.l.p.a_2,
        i9.b_2.a_2, ug.c_2, pg.f_2, com.airbnb.epoxy.n0_2 {

    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void a(ah.c_2.a_2 emitter) {
        vd.y_2 source = (vd.y_2) target;
        source.a.getClass();
    }

    @Override
    public final void c(com.airbnb.epoxy.u_2 model, Object holder, View view, int position) {
        ImagePickerController.onEmptyClick((ImagePickerController) target, (EmptyItemModel_) model,
                (EmptyItemModel.Holder) holder, view, position);
    }

    @Override
    public final Object apply(Object error) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
        Throwable th = (Throwable) error;
        // setException accepts only an Exception, so other throwables such as Error are wrapped in
        // a RuntimeException; both paths return bh.d_2.c.
        if (th instanceof Exception) {
            taskCompletionSource.setException((Exception) th);
            return bh.d_2.c;
        }
        taskCompletionSource.setException(new RuntimeException(th));
        return bh.d_2.c;
    }

    @Override
    public final void d(Object listener, q_2 flags) {
        m0_2 player = (m0_2) target;
        j1.p0_2.c_2 playerListener = (j1.p0_2.c_2) listener;
        player.getClass();
        playerListener.b0(new j1.p0_2.b_2(flags));
    }

    @Override
    public final void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) target,
                (com.applovin.exoplayer2.a.b_2) listener);
    }

    @Override
    public final Object n() {
        return ((h9.d_2) target).e();
    }

    public final void b(Display display) {
        z1.h_2 helper = (z1.h_2) target;
        if (display != null) {
            // Example: 60 Hz gives 1e9 / 60, truncated to 16,666,666 ns for k, and 80% of that,
            // 13,333,332 ns, for l.
            long refreshIntervalNs = (long) (1E9d / display.getRefreshRate());
            helper.k = refreshIntervalNs;
            helper.l = (refreshIntervalNs * 80) / 100;
        } else {
            // Without a display both intervals get -9223372036854775807L, the same value
            // MediaPeriodHolder compares end positions against.
            n.e();
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }
}
