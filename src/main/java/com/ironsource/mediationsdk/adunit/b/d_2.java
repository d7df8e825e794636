/*
 * Translates ad-lifecycle events into numeric event ids and sends them, with a JSON payload, to an
 * event reporter. The constructor fixes the ad unit and a mode, fills one id table per ad unit,
 * picks the reporter and then creates six helpers that each receive this instance. Every call to
 * a(event, ext1, timestamp) looks the event up in the table for the ad unit and takes the
 * mediation or provider id by mode. It builds the payload from the parameter provider and the
 * caller's extras, then hands the event to the reporter.
 */
package com.ironsource.mediationsdk.adunit.b;

import static com.ironsource.mediationsdk.adunit.b.b_2.*;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;

import org.json.JSONObject;

public final class d_2 {

    /**
     * Optional source of base payload fields per event; when null, the payload holds only the
     * caller's extras.
     */
    public c_2 a;

    // Event ids per ad unit: l for rewarded video, k for interstitial, m for banner
    public final HashMap<com.ironsource.mediationsdk.adunit.b.b_2, a_2> l;
    public final HashMap<com.ironsource.mediationsdk.adunit.b.b_2, a_2> k;
    public final HashMap<com.ironsource.mediationsdk.adunit.b.b_2, a_2> m;
    
    /**
     * Reporter that receives every built event; fixed in the constructor from the ad unit.
     */
    public final com.ironsource.mediationsdk.events.b_2 j;
    /**
     * Ad unit; a(...) uses it to choose which of k, l or m to search.
     */
    public final IronSource.AD_UNIT h;
    /**
     * Picks the column of each a_2 pair: MEDIATION reads the first id, anything else the second.
     */
    public final b_2 i;

    public g_2 b;
    public h_2 c;
    public i_2 d;
    public e_2 e;
    public com.ironsource.mediationsdk.adunit.b.a_2 f;
    public j_2 g;

    public d_2(IronSource.AD_UNIT adUnit, b_2 mode, c_2 paramProvider) {
        this.h = adUnit;
        this.i = mode;
        this.a = paramProvider;
        // Rewarded video and offerwall get the d() result of events.i_2; interstitial, banner and
        // any other unit get the d() result of events.e_2.
        j = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)
                ? com.ironsource.mediationsdk.events.i_2.d() : com.ironsource.mediationsdk.events.e_2.d();

        // Interstitial table. A -1 in a column silences that event for that mode: SESSION_CAPPED
        // (-1, 2401) is only sent in PROVIDER mode, and PLACEMENT_CAPPED (2400, -1) only in
        // MEDIATION mode.
        k = new HashMap<>();
        k.put(INIT_STARTED, new a_2(82312, -1));
        k.put(INIT_ENDED, new a_2(82313, -1));
        k.put(SESSION_CAPPED, new a_2(-1, 2401));
        k.put(PLACEMENT_CAPPED, new a_2(2400, -1));
        k.put(AUCTION_REQUEST, new a_2(2000, -1));
        k.put(AUCTION_SUCCESS, new a_2(2301, -1));
        k.put(AUCTION_FAILED, new a_2(2300, -1));
        k.put(AUCTION_REQUEST_WATERFALL, new a_2(2310, -1));
        k.put(AUCTION_RESULT_WATERFALL, new a_2(2311, -1));
        // Both columns are -1, so INIT_SUCCESS and INIT_FAILED are never sent for interstitial in
        // either mode.
        k.put(INIT_SUCCESS, new a_2(-1, -1));
        k.put(INIT_FAILED, new a_2(-1, -1));
        k.put(SHOW_AD_SUCCESS, new a_2(-1, 2202));
        k.put(AD_OPENED, new a_2(-1, 2005));
        k.put(AD_CLOSED, new a_2(-1, 2204));
        k.put(AD_CLICKED, new a_2(-1, 2006));
        k.put(LOAD_AD, new a_2(2001, 2002));
        k.put(LOAD_AD_SUCCESS, new a_2(2004, 2003));
        k.put(LOAD_AD_FAILED_WITH_REASON, new a_2(2110, 2200));
        k.put(LOAD_AD_NO_FILL, new a_2(-1, 2213));
        k.put(SHOW_AD, new a_2(2100, 2201));
        k.put(SHOW_AD_FAILED, new a_2(2111, 2203));
        k.put(AD_UNIT_CAPPED, new a_2(2303, -1));
        k.put(COLLECT_TOKEN, new a_2(2320, -1));
        k.put(COLLECT_TOKENS_COMPLETED, new a_2(2321, -1));
        k.put(COLLECT_TOKENS_FAILED, new a_2(2322, -1));
        k.put(INSTANCE_COLLECT_TOKEN, new a_2(2020, -1));
        k.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new a_2(2021, -1));
        k.put(INSTANCE_COLLECT_TOKEN_FAILED, new a_2(2022, -1));
        k.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new a_2(2023, -1));
        // Troubleshoot events carry the same id in both columns, so they are sent whichever mode
        // is set.
        k.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a_2(82040, 82040));
        k.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new a_2(82041, 82041));
        k.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a_2(82050, 82050));
        k.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a_2(82051, 82051));
        k.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a_2(82060, 82060));
        k.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a_2(82061, 82061));
        k.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a_2(82070, 82070));
        k.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a_2(82071, 82071));
        k.put(TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new a_2(82074, 82074));
        k.put(TROUBLESHOOT_UNEXPECTED_CLOSED, new a_2(82075, 82075));
        k.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a_2(82073, 82073));
        k.put(TROUBLESHOOT_INTERNAL_ERROR, new a_2(82072, 82072));
        // 88001 and 88002 are shared across the ad-unit tables, unlike the other troubleshoot ids,
        // which differ per unit.
        k.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a_2(88001, 88001));
        k.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new a_2(88002, 88002));
        k.put(TROUBLESHOOT_NOTIFICATION_ERROR, new a_2(82317, -1));

        // Rewarded video table. It is the only table holding the visibility, start, end, reward
        // and availability events, so other units drop those events.
        l = new HashMap<>();
        l.put(INIT_STARTED, new a_2(81312, -1));
        l.put(INIT_ENDED, new a_2(81313, -1));
        l.put(SESSION_CAPPED, new a_2(-1, 1401));
        l.put(PLACEMENT_CAPPED, new a_2(1400, -1));
        l.put(AUCTION_REQUEST, new a_2(1300, -1));
        l.put(AUCTION_SUCCESS, new a_2(1302, -1));
        l.put(AUCTION_FAILED, new a_2(1301, -1));
        l.put(AUCTION_REQUEST_WATERFALL, new a_2(1310, -1));
        l.put(AUCTION_RESULT_WATERFALL, new a_2(1311, -1));
        l.put(INIT_SUCCESS, new a_2(-1, -1));
        l.put(INIT_FAILED, new a_2(-1, -1));
        l.put(AD_VISIBLE, new a_2(-1, 1206));
        l.put(AD_OPENED, new a_2(-1, 1005));
        l.put(AD_CLOSED, new a_2(-1, 1203));
        l.put(AD_STARTED, new a_2(-1, 1204));
        l.put(AD_ENDED, new a_2(-1, 1205));
        l.put(AD_CLICKED, new a_2(-1, 1006));
        l.put(AD_REWARDED, new a_2(-1, 1010));
        // Availability changes have ids in both columns: mode MEDIATION sends 1111 for true,
        // PROVIDER sends 1207.
        l.put(AD_AVAILABILITY_CHANGED_TRUE, new a_2(1111, 1207));
        l.put(AD_AVAILABILITY_CHANGED_FALSE, new a_2(1112, 1208));
        l.put(LOAD_AD, new a_2(1000, 1001));
        l.put(LOAD_AD_SUCCESS, new a_2(1003, 1002));
        l.put(LOAD_AD_FAILED, new a_2(-1, 1200));
        l.put(LOAD_AD_FAILED_WITH_REASON, new a_2(1220, 1212));
        l.put(LOAD_AD_NO_FILL, new a_2(-1, 1213));
        l.put(SHOW_AD, new a_2(1100, 1201));
        l.put(SHOW_AD_CHANCE, new a_2(-1, 1209));
        l.put(SHOW_AD_FAILED, new a_2(1113, 1202));
        l.put(AD_UNIT_CAPPED, new a_2(1303, -1));
        l.put(COLLECT_TOKEN, new a_2(1320, -1));
        l.put(COLLECT_TOKENS_COMPLETED, new a_2(1321, -1));
        l.put(COLLECT_TOKENS_FAILED, new a_2(1322, -1));
        l.put(INSTANCE_COLLECT_TOKEN, new a_2(1020, -1));
        // Here token success, failure and timeout repeat the id in the provider column, whereas
        // interstitial puts -1 there and drops them in PROVIDER mode.
        l.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new a_2(1021, 1021));
        l.put(INSTANCE_COLLECT_TOKEN_FAILED, new a_2(1022, 1022));
        l.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new a_2(1023, 1023));
        l.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a_2(81040, 81040));
        l.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new a_2(81041, 81041));
        l.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a_2(81050, 81050));
        l.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a_2(81051, 81051));
        l.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a_2(81060, 81060));
        l.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a_2(81061, 81061));
        l.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a_2(81070, 81070));
        l.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a_2(81071, 81071));
        l.put(TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new a_2(81074, 81074));
        l.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a_2(81073, 81073));
        l.put(TROUBLESHOOT_UNEXPECTED_CLOSED, new a_2(81075, 81075));
        l.put(TROUBLESHOOT_LOAD_FAILED, new a_2(81001, 81001));
        l.put(TROUBLESHOOT_INTERNAL_ERROR, new a_2(81072, 81072));
        l.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a_2(88001, 88001));
        l.put(TROUBLESHOOTING_WATERFALL_OVERHEAD, new a_2(81318, 81318));
        l.put(TROUBLESHOOT_NOTIFICATION_ERROR, new a_2(81317, -1));
        l.put(TROUBLESHOOT_AD_EXPIRED, new a_2(81323, 81323));

        // Banner table. It has no SESSION_CAPPED entry, so that event is dropped for banners, and
        // it adds reload, destroy, skip-reload and screen events seen in no other table.
        m = new HashMap<>();
        m.put(INIT_STARTED, new a_2(83312, -1));
        m.put(INIT_ENDED, new a_2(83313, -1));
        m.put(PLACEMENT_CAPPED, new a_2(3400, -1));
        m.put(AUCTION_REQUEST, new a_2(3500, -1));
        m.put(AUCTION_SUCCESS, new a_2(3502, -1));
        m.put(AUCTION_FAILED, new a_2(3501, -1));
        m.put(AUCTION_REQUEST_WATERFALL, new a_2(3510, -1));
        m.put(AUCTION_RESULT_WATERFALL, new a_2(3511, -1));
        m.put(INIT_SUCCESS, new a_2(-1, -1));
        m.put(INIT_FAILED, new a_2(-1, -1));
        m.put(AD_OPENED, new a_2(3119, 3009));
        m.put(AD_CLICKED, new a_2(3112, 3008));
        m.put(LOAD_AD, new a_2(3001, 3002));
        m.put(RELOAD_AD, new a_2(3011, 3012));
        m.put(LOAD_AD_SUCCESS, new a_2(3110, 3005));
        m.put(RELOAD_AD_SUCCESS, new a_2(3116, 3015));
        m.put(LOAD_AD_FAILED_WITH_REASON, new a_2(3111, 3300));
        m.put(RELOAD_AD_FAILED_WITH_REASON, new a_2(3201, 3301));
        m.put(LOAD_AD_NO_FILL, new a_2(-1, 3306));
        m.put(RELOAD_AD_NO_FILL, new a_2(-1, 3307));
        m.put(AD_UNIT_CAPPED, new a_2(3506, -1));
        m.put(COLLECT_TOKEN, new a_2(3520, -1));
        m.put(COLLECT_TOKENS_COMPLETED, new a_2(3521, -1));
        m.put(COLLECT_TOKENS_FAILED, new a_2(3522, -1));
        m.put(INSTANCE_COLLECT_TOKEN, new a_2(3020, -1));
        m.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new a_2(3021, 3021));
        m.put(INSTANCE_COLLECT_TOKEN_FAILED, new a_2(3022, 3022));
        m.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new a_2(3023, 3023));
        m.put(DESTROY_AD, new a_2(3100, 3305));
        m.put(SKIP_RELOAD_AD, new a_2(3200, -1));
        m.put(AD_LEFT_APPLICATION, new a_2(3115, 3304));
        m.put(AD_PRESENT_SCREEN, new a_2(3113, 3302));
        m.put(AD_DISMISS_SCREEN, new a_2(3114, 3303));
        m.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a_2(83040, 83040));
        m.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new a_2(83041, 83041));
        m.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a_2(83050, 83050));
        m.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a_2(83051, 83051));
        m.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a_2(83060, 83060));
        m.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a_2(83061, 83061));
        m.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a_2(83070, 83070));
        m.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a_2(83071, 83071));
        m.put(TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new a_2(83074, 83074));
        m.put(TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new a_2(83075, 83075));
        m.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a_2(83073, 83073));
        m.put(TROUBLESHOOT_UNEXPECTED_OPENED, new a_2(83076, 83076));
        m.put(TROUBLESHOOT_INTERNAL_ERROR, new a_2(83072, 83072));
        m.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a_2(88001, 88001));
        m.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new a_2(88002, 88002));
        m.put(TROUBLESHOOT_NOTIFICATION_ERROR, new a_2(83317, -1));

        // Created only after all three tables are filled, so any helper that reads them through
        // this instance during construction finds them complete.
        b = new g_2(this);
        c = new h_2(this);
        d = new i_2(this);
        e = new e_2(this);
        f = new com.ironsource.mediationsdk.adunit.b.a_2(this);
        g = new j_2(this);
    }

    /**
     * Mode that selects which id of each pair is reported.
     */
    public enum b_2 {
        MEDIATION,
        PROVIDER
    }

    // Pair of event ids: one for mediation-level events, one for provider-level events
    public static final class a_2 {

        public final int a;
        public final int b;

        public a_2(int mediationId, int providerId) {
            this.a = mediationId;
            this.b = providerId;
        }

        /**
         * Returns the mediation id only for MEDIATION; PROVIDER, and also a null mode since
         * MEDIATION.equals(null) is false, both yield the provider id.
         */
        public final int a(b_2 mode) {

            if (b_2.MEDIATION.equals(mode)) {
                return a;
            } else {

                return b;
            }
        }
    }

    /**
     * Reports one event: resolves its id, drops it if none applies, otherwise merges payload
     * fields and passes the event with the given start timestamp to the reporter.
     */
    public final void a(com.ironsource.mediationsdk.adunit.b.b_2 event, HashMap<String, Object> ext1, long eventStartTimestamp) {
        // Stays -1 when the ad unit has no table here (offerwall, for example) or the event is
        // missing from the table, so such events are never sent.
        int eventId = -1;
        try {

            // Example: interstitial in PROVIDER mode with SHOW_AD finds the pair (2100, 2201) and
            // gets 2201; in MEDIATION mode it gets 2100.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(h) && k.containsKey(event)) {
                eventId = k.get(event).a(i);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(h) && l.containsKey(event)) {
                eventId = l.get(event).a(i);
            } else if (IronSource.AD_UNIT.BANNER.equals(h) && m.containsKey(event)) {
                eventId = m.get(event).a(i);
            }

        } catch (Exception e) {
            // eventId is only assigned after the lookup returns, so a failure leaves it at -1 and
            // the event is dropped below.
            e.printStackTrace();
        }

        // -1 means the event is not reported for this ad unit and route
        if (-1 == eventId) {
            return;
        }

        // A fresh map per call, so neither the provider's map nor ext1 is modified by the merges
        // below.
        HashMap<String, Object> data = new HashMap<>();

        if (a != null) {
            // Provider fields go in first so that ext1 entries with the same key replace them,
            // since putAll overwrites existing keys.
            data.putAll(a.a(event));
        }

        // A null or empty ext1 adds nothing; the payload may end up empty when a is also null.
        if (ext1 != null && !ext1.isEmpty()) {
            data.putAll(ext1);
        }

        // The merged map becomes the event's JSON body, alongside the resolved id and the caller's
        // start timestamp.
        com.ironsource.mediationsdk.events.d_2 auctionEvent =
                new com.ironsource.mediationsdk.events.d_2(eventId, eventStartTimestamp, new JSONObject(data));
        // Sent through the reporter chosen in the constructor, so rewarded video events and
        // interstitial or banner events go to different reporters.
        j.b(auctionEvent);
    }
}
