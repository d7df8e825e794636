package app.di.modules;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the image loader from the application value. Each call creates a new builder and a new
 * loader.
 */
public final class ImageLoaderDefinition extends Lambda implements Function2 {
    public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

    public ImageLoaderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gk.f_2 $this$factory = (gk.f_2) obj;
        dk.a_2 it = (dk.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Application application = androidx.activity.s_2.b($this$factory);
        ck.a_2 networkModule = NetworkModule.networkModule;
        Intrinsics.checkNotNullParameter(application, "context");
        m4.f_2.a_2 builder = new m4.f_2.a_2(application);
        // The options in b are rebuilt from their current value, not replaced outright, so any
        // defaults this call leaves alone carry over.
        builder.b = w4.a_2.a(builder.b, null, null, 1, 24575);
        // Same loader options, with the third flag turned off.
        b5.g_2 options = builder.h;
        builder.h = new b5.g_2(options.a, options.b, false, options.d);
        // The loader is built only after both option fields have been replaced, so it picks up
        // both changes.
        return builder.a();
    }
}
