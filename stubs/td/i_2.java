// Stand-in for firebase-inappmessaging's internal CampaignCacheClient (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class i_2 {

    /** the proto storage the cache reads from */
    public Storage a;
    /** the cached response */
    public gf.e_2 d;

    /** ProtoStorageClient */
    public static final class Storage {

        /** read(parser) */
        public bh.i_2 a(Object parser) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
