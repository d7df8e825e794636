package app.ads

/**
 * What Home does once the app-open step is over: show the first-run tutorial (Ready), show the
 * enhance announcement (Announce), or nothing (Idle).
 */
enum class AppAdEvent {
    Ready, Announce, Idle
}
