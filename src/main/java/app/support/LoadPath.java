/*
 * At construction the decode path list is checked to be non-empty, and a failure message is built
 * from the three class names. load borrows a list from listPool and tries each path in order.
 * Every t_2 thrown by a path is collected in that list, and the first non-null result ends the
 * loop. If every path fails or returns null, one t_2 is thrown carrying the failure message and
 * the collected errors, and the list always goes back to the pool.
 */
package app.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tries each decode path in order and returns the first resource decoded. */
public final class LoadPath<Data, ResourceType, Transcode> {


    public final String failureMessage;
    public final List<? extends l_2<Data, ResourceType, Transcode>> decodePaths;
    public final n0.d_2<List<Throwable>> listPool;

    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, w6.a_2.c_2 listPool) {
        this.listPool = listPool;
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = decodePaths;
        // Example: String, Integer and Object give "Failed LoadPath{String->Integer->Object}".
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public final y_2 load(int width, int height, z5.h_2 options, com.bumptech.glide.load.data.e_2 fetcher, j_2.b_2 decodeCallback) throws t_2 {
        n0.d_2<List<Throwable>> pool = this.listPool;
        Object acquired = pool.b();
        e.b_2.g(acquired);
        List list = (List) acquired;
        try {
            List<? extends l_2<Data, ResourceType, Transcode>> paths = this.decodePaths;
            int size = paths.size();
            y_2 result = null;
            for (int i = 0; i < size; i++) {
                l_2<Data, ResourceType, Transcode> path = paths.get(i);
                try {
                    y_2 decoded = path.a(width, height, options, fetcher, decodeCallback);
                    if (decoded != null) {
                        result = decoded;
                        break;
                    }
                } catch (t_2 e) {
                    list.add(e);
                }
            }
            if (result != null) {
                return result;
            }
            // The errors are copied into a new list so the exception keeps them after the pooled
            // list is handed back in the finally block.
            throw new t_2(this.failureMessage, new ArrayList(list));
        } finally {
            pool.a(list);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }
}
