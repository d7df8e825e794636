/*
 * Koin definition lambda that builds the AnimeRepository which RepositoryModule registers as a
 * singleton. Each call takes the Android Application and the TransactionRecordService and
 * FileStreams bindings from the scope and passes all three to the constructor. The
 * ParametersHolder is null-checked and otherwise unused.
 */
package app.di.modules;

import api.TransactionRecordService;
import gallery.FileStreams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.remoteconfig.AnimeRepository;

public final class ApiRepositoryDefinition extends Lambda implements Function2 {
    public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

    public ApiRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass no qualifier, so they need the unqualified bindings. If either type is
        // not registered in the container, Koin throws here instead of returning null.
        return new AnimeRepository(org.koin.android.ext.koin.ModuleExtKt.androidApplication(factory), (TransactionRecordService) factory.get(Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, null), (FileStreams) factory.get(Reflection.getOrCreateKotlinClass(FileStreams.class), null, null));
    }
}
