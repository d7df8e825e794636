/*
 * Tracks playback sessions under generated ids, mapping window indices and media periods to Entry
 * objects and choosing which entry is current. updateCurrent and maybeUpdateState both take
 * analytics event times and find or create entries through findOrCreateEntry. findOrCreateEntry
 * reuses a matching entry or stores a new one under an id from NonceGenerator. maybeUpdateState
 * marks entries reported and started, and calls the MediaMetricsListener's onSessionActive when
 * the current entry first starts. Entry.needsRefresh and resolvePeriodIndex compare an entry with
 * a later event or a new timeline, and use the shared periodWindow and period objects as scratch
 * space.
 */
package app.callbacks2;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.analytics.PlaybackSessionManager;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class ResourceCache {
    /**
     * Holds the id of the current session entry, or null after an event with an empty timeline.
     */
    public String currentId;
    public PlaybackSessionManager.Listener callback;
    public static final NonceGenerator idGenerator = new NonceGenerator();
    public Timeline timeline = Timeline.EMPTY;
    public final Timeline.Window periodWindow = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();
    /**
     * Maps each session id to its entry; entries are only ever added here.
     */
    public final HashMap<String, Entry> entries = new HashMap<>();
    public static final Random random = new Random();

    public final void updateCurrent(AnalyticsListener.EventTime event) {
        if (event.timeline.isEmpty()) {
            currentId = null;
            return;
        }
        // The previous entry is read before currentId changes, so it is the session that was
        // current before this event.
        Entry previous = entries.get(currentId);
        int windowIndex = event.windowIndex;
        MediaSource.MediaPeriodId periodId = event.mediaPeriodId;
        this.currentId = findOrCreateEntry(windowIndex, periodId).id;
        // Runs with currentId already set to the event's entry, so maybeUpdateState can start that
        // entry right away.
        maybeUpdateState(event);
        // For an ad, this skips the content lookup when the previous session was this same ad,
        // meaning the same window sequence, ad group and ad index.
        if (periodId != null && periodId.isAd()) {
            long sequence = periodId.windowSequenceNumber;
            if (previous != null && previous.position == sequence) {
                MediaSource.MediaPeriodId previousPeriodId = previous.mediaPeriodId;
                if (previousPeriodId != null && previousPeriodId.adGroupIndex == periodId.adGroupIndex
                        && previousPeriodId.adIndexInAdGroup == periodId.adIndexInAdGroup) {
                    return;
                }
            }
            // A period id built from only the uid and sequence carries no ad indices, so this
            // finds or creates the content session for the ad's window.
            findOrCreateEntry(windowIndex, new MediaSource.MediaPeriodId(periodId.periodUid, sequence));
            this.callback.getClass();
        }
    }

    /**
     * Events are ignored when their window sequence is below the current entry's position. When
     * the current entry has no position yet, events for a different window are ignored instead, so
     * such events cannot replace the current session.
     */
    public final synchronized void maybeUpdateState(AnalyticsListener.EventTime event) {
        this.callback.getClass();
        if (event.timeline.isEmpty()) {
            return;
        }
        Entry current = this.entries.get(this.currentId);
        MediaSource.MediaPeriodId periodId = event.mediaPeriodId;
        if (periodId != null && current != null) {
            boolean shouldSkip;
            // A position of -1 means the entry was created without a period id.
            if (current.position == -1L) {
                shouldSkip = current.windowIndex != event.windowIndex;
            } else {
                boolean bl = periodId.windowSequenceNumber < current.position;
                shouldSkip = bl;
            }
            if (shouldSkip) {
                return;
            }
        }
        Entry created = findOrCreateEntry(event.windowIndex, periodId);
        // If no session was current, the entry for this event becomes current.
        if (this.currentId == null) {
            this.currentId = created.id;
        }
        MediaSource.MediaPeriodId eventPeriodId = event.mediaPeriodId;
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            // Builds a non-ad period id for the same period and window sequence, passing the ad
            // group index as the third constructor argument. This gives the content surrounding
            // the ad its own entry.
            MediaSource.MediaPeriodId contentPeriodId = new MediaSource.MediaPeriodId(event.mediaPeriodId.periodUid,
                    event.mediaPeriodId.windowSequenceNumber, event.mediaPeriodId.adGroupIndex);
            Entry contentEntry = findOrCreateEntry(event.windowIndex, contentPeriodId);
            // The reported flag makes this branch run at most once for each content entry.
            if (!contentEntry.reported) {
                contentEntry.reported = true;
                event.timeline.getPeriodByUid(event.mediaPeriodId.periodUid, this.period);
                Math.max(0L, Util.usToMs(this.period.getAdGroupTimeUs(event.mediaPeriodId.adGroupIndex))
                        + Util.usToMs(this.period.positionInWindowUs));
                this.callback.getClass();
            }
        }
        if (!created.reported) {
            created.reported = true;
            this.callback.getClass();
        }
        // An entry is started only while it is current, and only once.
        if (created.id.equals(this.currentId) && !created.started) {
            created.started = true;
            PlaybackSessionManager.Listener listener = this.callback;
            String id = created.id;
            ((MediaMetricsListener) listener).onSessionActive(event, id);
        }
    }

    /**
     * An entry matches on window index when periodId is null. It matches on window sequence when
     * the entry has no ad id and periodId is not an ad. Otherwise it needs the same sequence, ad
     * group and ad index. Among matches, the lowest position wins and a -1 position always takes
     * over, so matches at positions 5 and 3 give 3. If nothing matches, a new entry is stored
     * under a fresh id.
     */
    public final Entry findOrCreateEntry(int windowIndex, MediaSource.MediaPeriodId periodId) {
        Entry oldest = null;
        long latestPosition = Long.MAX_VALUE;
        Iterator<Entry> iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            Entry it = iterator.next();
            // While scanning, any entry still without a position takes the sequence number of the
            // first event in its window that carries a period id, even if that entry does not
            // match.
            if (it.position == -1L && windowIndex == it.windowIndex && periodId != null) {
                it.position = periodId.windowSequenceNumber;
            }
            MediaSource.MediaPeriodId m = it.mediaPeriodId;
            boolean matches = false;
            if (periodId == null) {
                if (windowIndex == it.windowIndex) {
                    matches = true;
                }
            } else if (m == null) {
                if (!periodId.isAd() && periodId.windowSequenceNumber == it.position) {
                    matches = true;
                }
            } else {
                long seq = periodId.windowSequenceNumber;
                if ((seq == m.windowSequenceNumber) && (periodId.adGroupIndex == m.adGroupIndex)
                        && (periodId.adIndexInAdGroup == m.adIndexInAdGroup)) {
                    matches = true;
                }
            }
            if (matches) {
                // On an equal position, a later entry replaces the current choice only when both
                // have ad period ids.
                if (!(it.position != -1L && it.position >= latestPosition)) {
                    latestPosition = it.position;
                    oldest = it;
                } else if (it.position == latestPosition) {
                    int sdkInt = Util.SDK_INT;
                    if (oldest.mediaPeriodId != null && m != null) {
                        oldest = it;
                    }
                }
            }
        }
        if (oldest == null) {
            String id = (String) idGenerator.get();
            oldest = new Entry(id, windowIndex, periodId);
            this.entries.put(id, oldest);
        }
        return oldest;
    }

    /**
     * One session. The id is fixed, windowIndex and position can change later, and position holds
     * the window sequence number, or -1 until known. mediaPeriodId is kept only for ad periods,
     * and reported and started are set once by maybeUpdateState.
     */
    public final class Entry {
        public final String id;
        public boolean reported;
        public boolean started;
        public int windowIndex;
        public long position;
        public MediaSource.MediaPeriodId mediaPeriodId;

        public Entry(String newId, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.id = newId;
            this.windowIndex = windowIndex;
            this.position = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Decides whether the event comes after this session. That holds for a later window
         * sequence, a later period, a later ad group or ad, or content whose next ad group is
         * missing or beyond this entry's group. Entries with no known position never qualify, and
         * an event without a period id counts only if its window index differs.
         */
        public final boolean needsRefresh(AnalyticsListener.EventTime event) {
            boolean needsUpdate = false;
            boolean positionChanged = false;
            if (this.position == -1L) {
                return false;
            }
            MediaSource.MediaPeriodId eventPeriodId = event.mediaPeriodId;
            if (eventPeriodId == null) {
                return this.windowIndex != event.windowIndex;
            }
            boolean bl = eventPeriodId.windowSequenceNumber > this.position;
            positionChanged = bl;
            if (positionChanged) {
                return true;
            }
            MediaSource.MediaPeriodId entryPeriodId = this.mediaPeriodId;
            if (entryPeriodId == null) {
                return false;
            }
            Timeline tl = event.timeline;
            int eventWindowIndex = tl.getIndexOfPeriod(eventPeriodId.periodUid);
            int entryWindowIndex = tl.getIndexOfPeriod(entryPeriodId.periodUid);
            boolean earlierOrEqual;
            // getIndexOfPeriod returns period indices. The event counts as earlier, and the method
            // returns false, when either its sequence number or its period index is below the
            // entry's.
            if (eventPeriodId.windowSequenceNumber < entryPeriodId.windowSequenceNumber
                    || eventWindowIndex < entryWindowIndex) {
                earlierOrEqual = needsUpdate;
            } else {
                earlierOrEqual = true;
            }
            if (!earlierOrEqual) {
                return needsUpdate;
            }
            if (eventWindowIndex > entryWindowIndex) {
                return true;
            }
            if (eventPeriodId.isAd()) {
                int eventAdGroupIndex = eventPeriodId.adGroupIndex;
                int entryAdGroupIndex = entryPeriodId.adGroupIndex;
                if (eventAdGroupIndex > entryAdGroupIndex) {
                    return true;
                }
                if (eventAdGroupIndex != entryAdGroupIndex) {
                    return needsUpdate;
                }
                int eventAdIndexInAdGroup = eventPeriodId.adIndexInAdGroup;
                int entryAdIndexInAdGroup = entryPeriodId.adIndexInAdGroup;
                return eventAdIndexInAdGroup > entryAdIndexInAdGroup;
            } else {
                // For content, a next ad group of -1 means no later ad group, which counts as past
                // the entry. Otherwise, an entry in ad group 1 with a next group of 2 gives true.
                int nextAdGroupIndex = eventPeriodId.nextAdGroupIndex;
                if (nextAdGroupIndex == -1) {
                    needsUpdate = true;
                } else {
                    int entryAdGroupIndex = entryPeriodId.adGroupIndex;
                    if (nextAdGroupIndex > entryAdGroupIndex) {
                        needsUpdate = true;
                    }
                }
                return needsUpdate;
            }
        }

        /**
         * Moves this entry onto a new timeline. If its window existed in the old timeline, it
         * takes the new window of the first old period that still exists; otherwise it keeps its
         * index if that fits the new timeline. The stored windowIndex is overwritten even with -1,
         * and the method returns false when no window is found or the ad period's uid is gone.
         */
        public final boolean resolvePeriodIndex(Timeline oldTimeline, Timeline newTimeline) {
            int windowIndex = this.windowIndex;
            final int oldWindowCount = oldTimeline.getWindowCount();
            int newWindowIndex = -1;
            if (windowIndex < oldWindowCount) {
                oldTimeline.getWindow(windowIndex, ResourceCache.this.periodWindow);
                // For example, if the old window held periods 2 to 4 and only period 3 survives,
                // the entry moves to the window that owns period 3 in the new timeline.
                for (int i = periodWindow.firstPeriodIndex; i <= periodWindow.lastPeriodIndex; i++) {
                    int uidIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
                    if (uidIndex != -1) {
                        newWindowIndex = newTimeline.getPeriod(uidIndex, ResourceCache.this.period, false).windowIndex;
                        break;
                    }
                }
            } else if (windowIndex < newTimeline.getWindowCount()) {
                newWindowIndex = windowIndex;
            }
            windowIndex = newWindowIndex;
            this.windowIndex = windowIndex;
            if (windowIndex == -1) {
                return false;
            }
            boolean hasMediaPeriodId = false;
            if (this.mediaPeriodId == null) {
                hasMediaPeriodId = true;
            } else {
                int newPeriodIndex = newTimeline.getIndexOfPeriod(this.mediaPeriodId.periodUid);
                if (newPeriodIndex != -1) {
                    hasMediaPeriodId = true;
                }
            }
            return hasMediaPeriodId;
        }
    }

}
