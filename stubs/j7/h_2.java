// Stand-in for the Facebook SDK's internal FileDownloadTask (R8 name); only the members app/callbacks calls; the published library never calls it here.
package j7;

import java.io.File;

public final class h_2 {

    public h_2(String url, File destination, a_2 onSuccess) {
    }

    public final void execute(String... args) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** Callback */
    public interface a_2 {
        void b(File file);
    }
}
