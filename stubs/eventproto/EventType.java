// Stand-in for firebase-inappmessaging's internal EventType proto enum (decompiled name); only the
// members app/callbacks2 calls; the published library never calls it here.
package eventproto;

public enum EventType {
    UNKNOWN_EVENT_TYPE,
    IMPRESSION_EVENT_TYPE,
    CLICK_EVENT_TYPE
}
