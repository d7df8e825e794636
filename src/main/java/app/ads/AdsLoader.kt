package app.ads

/** The full-screen ad manager, under the name the splash uses. */
typealias AdsLoader = ads.AdManager
