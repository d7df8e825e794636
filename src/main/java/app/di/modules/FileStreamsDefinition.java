/*
 * Singleton definition that makes the container's one FileStreams from the Android Application.
 * Koin creates it once on first request and reuses it.
 */
package app.di.modules;

import gallery.FileStreams;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the FileStreams (file copies into the gallery) for RepositoryModule (Singleton kind).
 */
public final class FileStreamsDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so a single shared instance suffices.
     */
    public static final FileStreamsDefinition INSTANCE = new FileStreamsDefinition();

    public FileStreamsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Null scope or parameters throw before construction.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication needs the registered Android context to be an Application, and throws
        // if it is not or if none was set.
        return new FileStreams(ModuleExtKt.androidApplication(scope));
    }
}
