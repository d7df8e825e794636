// Stand-in for the ironSource SDK's internal event record (not served here): id, start time, data.
package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

public final class d_2 {

    public final int a;
    public final long b;
    public final JSONObject c;

    public d_2(int eventId, long timestamp, JSONObject data) {
        this.a = eventId;
        this.b = timestamp;
        this.c = data;
    }
}
