/*
 * Koin factory lambda that builds a Coil ImageLoader on the Android Application, with disk caching
 * on and HTTP cache headers ignored. Every resolution creates a new loader.
 */
package app.di.modules;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageLoaderDefinition extends Lambda implements Function2 {
    public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

    public ImageLoaderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope $this$factory = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Application application = org.koin.android.ext.koin.ModuleExtKt.androidApplication($this$factory);
        org.koin.core.module.Module networkModule = NetworkModule.networkModule;
        Intrinsics.checkNotNullParameter(application, "context");
        coil.ImageLoader.Builder builder = new coil.ImageLoader.Builder(application);
        // ENABLED lets the loader both read from and write to its disk cache.
        builder.diskCachePolicy(coil.request.CachePolicy.ENABLED);
        // Same loader options, with the third flag turned off.
        coil.ImageLoader.Builder options = builder;
        // With respectCacheHeaders false, Coil stores and reuses disk-cached images whatever
        // Cache-Control headers the server sends.
        builder = options.respectCacheHeaders(false);
        return builder.build();
    }
}
