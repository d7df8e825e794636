/*
 * Packs an owner, a payload and an integer kind into one object that implements many callback
 * interfaces; each method casts owner and payload to the types its callback needs. apply is the
 * only method that branches on kind. Kind 2 loads a batch of stored events with their metadata
 * from SQLite, and any other kind looks up a rate-limit counter. The other methods each forward to
 * one fixed target: a sticker tab click handler, playback listeners receiving event batches, a
 * campaign cache and the remote config handler b_2.
 */
package app.callbacks2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyController;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabView;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabViewModel;

import campaigndata.CampaignsResponse;
import campaigns.RateLimit;
import eventstore.EventStore;
import eventstore.StoreConfig;
import eventstore.StoredEvent;
import eventstore.StoredEventValue;
import functions.Action;
import functions.Mapper;
import handlers.MetadataReader;
import inappmessaging.CampaignCache;
import inappmessaging.RateLimitStore;
import inappmessaging.RateLimiterClient;
import media.EventFlags;
import media.PlaybackPlayer;
import mediautil.ListenerRegistry;
import reactive.SingleValue;
import transport.EventContext;
import transport.EventRecord;
import transportapi.Priority;

public final class DispatchTask implements ListenerRegistry.IterationFinishedEvent, ListenerRegistry.Event,
        EventStore.StoreFunction, Action, Mapper, Continuation, com.airbnb.epoxy.n0_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DispatchTask(Object o, int k, Object p) {
        this.kind = k;
        this.owner = o;
        this.payload = p;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 2:
                {
                    EventStore store = (EventStore) owner;
                    EventContext context = (EventContext) payload;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    StoreConfig config = store.config;
                    // Events at the context's own priority are loaded first, up to the full batch
                    // size, so they take precedence over the other priorities.
                    ArrayList events = store.loadEvents(database, context, config.loadBatchSize());
                    Priority[] priorities = Priority.values();
                    int i = 0;
                    // Fill the remaining batch with events of the other priorities
                    for (Priority priority : priorities) {
                        if (priority != context.getPriority()) {
                            // The remaining room shrinks as each priority adds rows. For example,
                            // a batch size of 200 with 150 already loaded leaves 50 for the next
                            // priority, and once nothing is left the loop stops.
                            int remaining = config.loadBatchSize() - events.size();
                            if (remaining <= 0) {
                                break;
                            }
                            events.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
                        }
                    }
                    HashMap metadata = new HashMap<>();
                    // Builds an SQL IN list from the loaded ids; ids 4, 7 and 9 give "event_id IN
                    // (4,7,9)".
                    StringBuilder builder = new StringBuilder("event_id IN (");
                    for (; i < events.size(); i++) {
                        builder.append(((StoredEvent) events.get(i)).getId());
                        if (i < events.size() - 1) {
                            builder.append(',');
                        }
                    }
                    StringBuilder selection = builder.append(')');
                    // The cursor rows go into the metadata map, which the loop below reads as a
                    // map from event id to a set of Metadata entries.
                    EventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            selection.toString(), null, null, null, null), new MetadataReader(metadata));
                    // Events without metadata stay as loaded. The others are replaced in place
                    // through iterator.set, so the batch keeps its order.
                    ListIterator iterator = events.listIterator();
                    while (iterator.hasNext()) {
                        StoredEvent event = (StoredEvent) iterator.next();
                        if (!metadata.containsKey(event.getId())) {
                            continue;
                        }
                        EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
                        for (EventStore.Metadata entry : (Set<EventStore.Metadata>) metadata.get(event.getId())) {
                            recordBuilder.addMetadata(entry.key, entry.value);
                        }
                        long id = event.getId();
                        EventContext eventContext = event.getTransportContext();
                        EventRecord record = recordBuilder.build();
                        iterator.set(new StoredEventValue(id, eventContext, record));
                    }
                    return events;
                }
            default:
                {
                    // Here owner is the client, payload is the rate limit and the argument is the
                    // limit store. The store is queried by the limit's key, with a fresh client
                    // counter built on every call as the fallback.
                    RateLimiterClient client = (RateLimiterClient) owner;
                    RateLimit limit = (RateLimit) payload;
                    RateLimitStore store = (RateLimitStore) o;
                    RateLimitStore defaults = RateLimiterClient.DEFAULT_LIMITS;
                    client.getClass();
                    return store.getCounterOrDefault(limit.getKey(), client.newCounter());
                }
        }
    }

    @Override
    public final void c(com.airbnb.epoxy.u_2 model, Object holder, View clickedView, int position) {
        // Epoxy click callback: passes the owning controller, the bound tab, and the clicked
        // model, holder, view and position to the controller's static handler.
        StickerTabEpoxyController.onTabClick((StickerTabEpoxyController) this.owner,
                (StickerTab) this.payload,
                (StickerTabViewModel) (Object) model,
                (StickerTabView) holder, clickedView, position);
    }

    @Override
    public final void onIterationFinished(Object obj, EventFlags flags) {
        // Each listener receives the player and one Events object that combines the flags with the
        // collector's current eventTimes.
        PlaybackEventCollector collector = (PlaybackEventCollector) this.owner;
        PlaybackPlayer player = (PlaybackPlayer) this.payload;
        ((PlaybackListener) obj).onEvents(player, new PlaybackListener.Events(flags, collector.eventTimes));
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public final void run() {
        CampaignCache cache = (CampaignCache) this.owner;
        CampaignsResponse response = (CampaignsResponse) this.payload;
        CampaignsResponse defaultResponse = CampaignCache.DEFAULT_RESPONSE;
        cache.getClass();
        // Replaces the cache's stored value with the captured response wrapped as a single value.
        cache.cachedResponse = SingleValue.of(response);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.owner;
        Map configHeaders = (Map) this.payload;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.b_2.j;
        // Continuation result: calls handler.b with 0 as the first argument, the finished task and
        // the captured headers.
        return handler.b(0L, task, configHeaders);
    }
}
