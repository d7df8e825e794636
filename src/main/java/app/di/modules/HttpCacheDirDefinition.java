/*
 * Koin factory lambda that yields the directory for the HTTP cache, a folder named HttpCache
 * inside the Android context's cache directory.
 */
package app.di.modules;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HttpCacheDirDefinition extends Lambda implements Function2 {
    public static final HttpCacheDirDefinition INSTANCE = new HttpCacheDirDefinition();

    public HttpCacheDirDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope $this$factory = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext($this$factory);
        org.koin.core.module.Module networkModule = NetworkModule.networkModule;
        Intrinsics.checkNotNullParameter(context, "context");
        // The File is built fresh on each call, so every resolution returns a new File object
        // pointing at the same folder.
        File file = new File(context.getCacheDir(), "HttpCache");
        // mkdir creates only this last level. When HttpCache already exists it returns false and
        // the folder is kept with its contents.
        file.mkdir();
        return file;
    }
}
