// Stand-in for a library's internal camera-capture helper (R8 name); only the members app/callbacks calls; the published library never calls it here.
package x6;

import android.net.Uri;

public final class o_2 {

    /** the result callback */
    public Callback b;
    /** the output file's URI */
    public Uri e;

    public interface Callback {
        void a(Uri uri);

        void b();
    }
}
