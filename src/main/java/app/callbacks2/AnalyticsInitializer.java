/*
 * Bundles an integer kind and two captured objects into one callback that serves several listener
 * interfaces. invoke(Object) branches on kind, and the two-argument invoke always forwards to
 * a_2.M with first, second, the listener and the event. initializeAnalytics reads first as a
 * settings object and second as an application id. It starts event deactivation only when the
 * settings flag g and the events user setting are both true, sets DeactivationManager.initialized
 * and queues a t1_2 task on the SdkCore executor. Each stage catches any Throwable and passes it
 * to CrashShield.handleThrowable, so nothing propagates to the caller.
 */
package app.callbacks2;

import androidx.appcompat.widget.t1_2;

import com.applovin.exoplayer2.an;

import appevents.DeactivationManager;
import appevents.FeatureChecker;
import kotlin.jvm.internal.Intrinsics;
import crashshield.CrashShield;
import mediautil.ListenerRegistry;
import sdkcore.SdkCore;
import sdkcore.UserSettings;

public final class AnalyticsInitializer implements ListenerRegistry.Event, com.applovin.exoplayer2.l.p.b_2,
        com.applovin.exoplayer2.l.p.a_2, FeatureChecker.Callback {
    /**
     * In invoke(Object), 0 does nothing beyond calling getClass on the listener; any other value
     * passes first, second and the listener to a_2.u.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The constructor takes the kind in the middle argument, between the two captured objects.
     */
    public AnalyticsInitializer(Object o, int k, Object p) {
        this.kind = k;
        this.first = o;
        this.second = p;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) this.first, (an.a_2) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 event) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) this.first, (an) this.second,
                (com.applovin.exoplayer2.a.b_2) obj, event);
    }

    public final void initializeAnalytics() {
        com.facebook.internal.i_2 settings = (com.facebook.internal.i_2) this.first;
        String applicationId = (String) this.second;
        DeactivationManager unusedManager = DeactivationManager.INSTANCE;
        // If CrashShield already marks DeactivationManager as crashing, the whole setup is skipped
        // without any error.
        if (CrashShield.isObjectCrashing(DeactivationManager.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(applicationId, "$appId");
            // A null settings object counts as deactivation being disabled.
            boolean eventDeactivationEnabled = settings != null && settings.g;
            SdkCore featureManager = SdkCore.INSTANCE;
            UserSettings unused = UserSettings.INSTANCE;
            boolean restrictiveDataFilterParamsEnabled = false;
            // The flag stays false when UserSettings is marked as crashing or when initialize or
            // getValue throws, and a false flag blocks deactivation below.
            if (!CrashShield.isObjectCrashing(UserSettings.class)) {
                try {
                    UserSettings.INSTANCE.initialize();
                    restrictiveDataFilterParamsEnabled = UserSettings.eventsSetting.getValue();
                } catch (Throwable th2) {
                    CrashShield.handleThrowable(UserSettings.class, th2);
                }
            }
            if (eventDeactivationEnabled && restrictiveDataFilterParamsEnabled) {
                DeactivationManager manager = DeactivationManager.INSTANCE;
                manager.getClass();
                if (CrashShield.isObjectCrashing(manager)) {
                    return;
                }
                try {
                    // The flag is set before the task is queued, so a later call returns here even
                    // while the first task is still pending.
                    if (DeactivationManager.initialized) {
                        return;
                    }
                    DeactivationManager.initialized = true;
                    SdkCore.getExecutor().execute(new t1_2(applicationId, 3));
                } catch (Throwable th3) {
                    CrashShield.handleThrowable(manager, th3);
                }
            }
        } catch (Throwable th4) {
            CrashShield.handleThrowable(DeactivationManager.class, th4);
        }
    }
}
