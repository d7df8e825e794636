/*
 * Koin definition function that returns the RemoteConfigRepository INSTANCE object instead of
 * constructing anything, so Koin lookups and direct reads of INSTANCE reach the same object.
 */
package app.di.modules;

import app.remoteconfig.RemoteConfigRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Hands RepositoryModule the RemoteConfigRepository object (Singleton kind).
 */
public final class RemoteConfigRepositoryDefinition extends Lambda implements Function2 {
    public static final RemoteConfigRepositoryDefinition INSTANCE = new RemoteConfigRepositoryDefinition();

    public RemoteConfigRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The raw Function2 signature takes Object, so these casts throw ClassCastException if
        // invoke receives anything other than a Scope and a ParametersHolder.
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return RemoteConfigRepository.INSTANCE;
    }
}
