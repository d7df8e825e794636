/*
 * Singleton definition whose one FeatureFlagsRepository wraps the shared RemoteConfigRepository
 * object. Koin builds it on first request and returns the same instance afterwards.
 */
package app.di.modules;

import app.remoteconfig.FeatureFlagsRepository;
import app.remoteconfig.RemoteConfigRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the FeatureFlagsRepository for RepositoryModule (Singleton kind).
 */
public final class FeatureFlagsDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance of the definition.
     */
    public static final FeatureFlagsDefinition INSTANCE = new FeatureFlagsDefinition();

    public FeatureFlagsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // The receiver name marks a single definition. Null arguments throw here.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // RemoteConfigRepository.INSTANCE is taken directly rather than through the scope, so Koin
        // cannot replace it.
        return new FeatureFlagsRepository(RemoteConfigRepository.INSTANCE);
    }
}
