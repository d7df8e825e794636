// Stand-in for Coil's R8-named ImageLoader: hands each request on to the real coil.ImageLoader.
package m4;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

public final class f_2 {
    private final ImageLoader loader;

    public f_2(ImageLoader loader) {
        this.loader = loader;
    }

    // enqueue
    public Disposable c(ImageRequest request) {
        return loader.enqueue(request);
    }
}
