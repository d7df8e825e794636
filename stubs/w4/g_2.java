// Stand-in for Coil's R8-named ImageRequest (w4.g_2) and its Builder (a_2), whose fields callers
// set directly: each field hands on to the matching setter of the real coil.request.ImageRequest.Builder.
package w4;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import coil.target.Target;
import coil.transform.Transformation;
import coil.transition.Transition;

public final class g_2 {
    private g_2() {
    }

    public static final class a_2 {
        private final Context context;
        // data
        public Object c;
        // target
        public Target d;
        // transformations
        public List<? extends Transformation> m;
        // transitionFactory
        public Transition.Factory n;
        // memoryCachePolicy as ordinal + 1 (0 = not set)
        public int u;
        // resolvedLifecycle, resolvedSizeResolver, resolvedScale (ordinal + 1): cleared by the callers
        public Object M;
        public Object N;
        public int O;

        public a_2(Context context) {
            this.context = context;
        }

        // target(ImageView)
        public void b(ImageView imageView) {
            d = new ImageViewTarget(imageView);
            M = null;
            N = null;
            O = 0;
        }

        // build()
        public ImageRequest a() {
            ImageRequest.Builder builder = new ImageRequest.Builder(context).data(c);
            if (d != null) {
                builder.target(d);
            }
            if (m != null) {
                builder.transformations(m);
            }
            if (n != null) {
                builder.transitionFactory(n);
            }
            if (u != 0) {
                builder.memoryCachePolicy(CachePolicy.values()[u - 1]);
            }
            return builder.build();
        }
    }
}
