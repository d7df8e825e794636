package app.analytics

/** The analytics facade, under the package some screens import it from. */
typealias Analytics = analytics.Analytics
