// Pass-through under the decompiled name images.ImageLoaders : hands on to coil.Coil.
package images;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

public final class ImageLoaders {

    private ImageLoaders() {
    }

    // the app's singleton image loader
    public static ImageLoader get(Context context) {
        return Coil.imageLoader(context);
    }
}
