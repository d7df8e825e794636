// Stand-in for firebase-inappmessaging's campaign proto (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package campaigns;

public abstract class Campaign {

    /** the payload case: 1 primary, 2 secondary */
    public abstract int getKind();

    public abstract Payload getPrimaryPayload();

    public abstract Payload getSecondaryPayload();

    /** a campaign payload with its schedule */
    public abstract static class Payload {

        public abstract long getStartTimeMs();

        public abstract long getEndTimeMs();
    }
}
