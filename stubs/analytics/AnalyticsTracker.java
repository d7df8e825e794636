// Pass-through under the name analytics.AnalyticsTracker (the picker's spelling of the analytics
// facade): hands on to analytics.Analytics.
package analytics;

public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static Analytics getInstance() {
        return Analytics.getInstance();
    }
}
