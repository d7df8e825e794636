/*
 * Adapts one target to several callback interfaces, with each method casting target to the class
 * it needs. The roles are a campaign filter keyed by an event name, a time converter, a handler
 * that wires an analytics connector into AnalyticsBridge, a remote config continuation and a
 * listener event. Only invoke reads type: 0 reports the audio session id, and other values only
 * null-check the listener through getClass.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.pg_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

import analyticsconnector.AnalyticsConnector;
import analyticsevents.BlockingEventReceiver;
import analyticsevents.BreadcrumbSource;
import breadcrumbs.BreadcrumbHandler;
import campaigns.Campaign;
import configfetch.FetchInput;
import crashanalytics.AnalyticsBridge;
import crashanalytics.AnalyticsListener;
import inject.ComponentProvider;
import inject.DeferredComponent;
import playeranalytics.PlaybackAnalyticsListener;
import playercommon.PlayerApi;
import playerutil.ListenerList;
import predicates.ItemFilter;
import triggers.Trigger;

/**
 * Shared callback object; {@code type} selects which behaviour a multi-purpose callback runs.
 */
public final class TaskCallbackWrapper implements ListenerList.Event, com.applovin.exoplayer2.e.a_2.d_2,
        DeferredComponent.Handler, ItemFilter, SuccessContinuation {
    public final int type;
    public final Object target;

    public TaskCallbackWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        // Target is the event name. An ON_FOREGROUND event passes campaigns that show on
        // foreground at once. Otherwise a campaign passes if any trigger's type string or event
        // name equals it; for example, event purchase matches a trigger whose event is named
        // purchase. A campaign with no triggers does not match.
        String eventName = (String) this.target;
        Campaign campaign = (Campaign) obj;
        boolean equals = eventName.equals("ON_FOREGROUND");
        boolean z = true;
        if (!equals || !campaign.showsOnForeground()) {
            for (Trigger trigger : campaign.getTriggers()) {
                if (!trigger.getType().toString().equals(eventName) && !trigger.getEvent().getName().equals(eventName)) {
                    continue;
                }
                String.format("The event %s is contained in the list of triggers", eventName);
                return z;
            }
            z = false;
        }
        return z;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p) this.target).a(timeUs);
    }

    @Override
    public final void onAvailable(ComponentProvider provider) {
        // Registers the listener under clx, and retries under crash when that returns no handle.
        // If both fail, the bridge keeps its current source and receiver.
        AnalyticsBridge bridge = (AnalyticsBridge) this.target;
        bridge.getClass();
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        pg_2 wrapper = new pg_2(connector);
        AnalyticsListener listener = new AnalyticsListener();
        AnalyticsConnector.Handle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            handle = connector.registerListener("crash", listener);
        }
        if (handle != null) {
            BreadcrumbSource breadcrumbSource = new BreadcrumbSource();
            BlockingEventReceiver eventReceiver = new BlockingEventReceiver(wrapper, TimeUnit.MILLISECONDS);
            // The bridge lock groups reading pendingHandlers with replacing both bridge fields, so
            // code that locks the bridge never sees one field replaced without the other. Each
            // pending handler is assigned in turn, so the source keeps the last one iterated.
            synchronized (bridge) {
                for (BreadcrumbHandler handler : bridge.pendingHandlers) {
                    breadcrumbSource.handler = handler;
                }
                listener.breadcrumbSource = breadcrumbSource;
                listener.eventReceiver = eventReceiver;
                bridge.breadcrumbSource = breadcrumbSource;
                bridge.eventReceiver = eventReceiver;
            }
        }
    }

    @Override
    public final Task then(Object obj) {
        // Returns a task already completed with the target response, whatever fetch input arrives.
        com.google.firebase.remoteconfig.internal.b_2.a_2 response = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        FetchInput fetchInput = (FetchInput) obj;
        int[] values = com.google.firebase.remoteconfig.internal.b_2.j;
        return Tasks.forResult(response);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                {
                    // The audio session id is read each time a listener is invoked, so every
                    // listener gets the current value.
                    PlayerEngine.EventRelay relay = (PlayerEngine.EventRelay) this.target;
                    ((PlayerApi.Listener) obj).onAudioSessionIdChanged(relay.outer.audioSessionId);
                    return;
                }
            default:
                ((PlaybackAnalyticsListener) obj).getClass();
                return;
        }
    }
}
