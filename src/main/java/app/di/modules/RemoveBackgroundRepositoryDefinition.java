/*
 * Koin definition function that constructs a RemoveBackgroundRepository from the Android context
 * of the resolving scope. That context is its only dependency, so no other definition has to be
 * resolvable for it.
 */
package app.di.modules;

import app.remoteconfig.RemoveBackgroundRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the RemoveBackgroundRepository. RepositoryModule registers it as a Singleton.
 */
public final class RemoveBackgroundRepositoryDefinition extends Lambda<RemoveBackgroundRepository> implements Function2<Scope, ParametersHolder, RemoveBackgroundRepository> {
    public static final RemoveBackgroundRepositoryDefinition INSTANCE = new RemoveBackgroundRepositoryDefinition();

    public RemoveBackgroundRepositoryDefinition() {
        super(2);
    }

    @Override
    public final RemoveBackgroundRepository invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each invoke creates a new repository; whether Koin reuses one depends on the kind the
        // definition is registered with.
        return new RemoveBackgroundRepository(ModuleExtKt.androidContext(single));
    }
}
