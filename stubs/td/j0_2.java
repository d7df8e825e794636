// Stand-in for firebase-inappmessaging's internal InAppMessageStreamManager (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

import java.util.concurrent.Executor;

public final class j0_2 {

    public i_2 c;
    public Schedulers f;
    public ImpressionStorage g;
    public e1_2 k;
    public zd.f_2 m;
    public Executor o;

    /** Schedulers: a is the io scheduler */
    public static final class Schedulers {
        public pg.o_2 a;
    }

    /** ImpressionStorageClient */
    public static final class ImpressionStorage {

        /** getAllImpressions */
        public pg.h_2 a() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
