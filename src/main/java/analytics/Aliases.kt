package analytics

/** Analytics, under the name the remote config code uses. */
typealias AnalyticsProvider = Analytics
