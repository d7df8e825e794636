// Stand-in for Crashlytics' internal analytics listener that hands events on (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package crashanalytics;

import analyticsevents.EventReceiver;

public final class AnalyticsBridge {
    public EventReceiver eventReceiver;
}
