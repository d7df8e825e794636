/*
 * Koin definition function that builds a SubscriptionRepository from three sources. Those are the
 * Android context of the resolving scope, the RemoteConfigRepository INSTANCE object taken
 * directly rather than through Koin, and a TransactionRecordService resolved by type from the
 * scope.
 */
package app.di.modules;

import api.TransactionRecordService;
import app.remoteconfig.RemoteConfigRepository;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the SubscriptionRepository (billing) for RepositoryModule (Singleton kind) from the context, the remote config and the backend API of RestApiModule.
 */
public final class SubscriptionRepositoryDefinition extends Lambda implements Function2 {
    public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

    public SubscriptionRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The TransactionRecordService lookup runs inside invoke. A missing definition for it
        // therefore surfaces when this repository is first created, and that creation fails with
        // it.
        return new SubscriptionRepository(ModuleExtKt.androidContext(scope), RemoteConfigRepository.INSTANCE, (TransactionRecordService) scope.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null));
    }
}
