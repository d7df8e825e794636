package app.di.modules;

import api.TransactionRecordService;
import gallery.FileStreams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import remoteconfig.ImageRepository;

/**
 * Builds the ImageRepository. RepositoryModule registers it under ImageRepository.class with the
 * Singleton kind, so every lookup of that class is served by this definition.
 */
public final class ApiRepositoryDefinition extends Lambda implements Function2 {
    public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

    public ApiRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gk.f_2 factory = (gk.f_2) obj;
        dk.a_2 it = (dk.a_2) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The arguments are fetched by class. TransactionRecordService is registered in
        // RestApiModule and FileStreams in RepositoryModule, so both modules have to be loaded for
        // this definition to resolve.
        return new ImageRepository(androidx.activity.s_2.b(factory), (TransactionRecordService) factory.a(null, Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null), (FileStreams) factory.a(null, Reflection.getOrCreateKotlinClass(FileStreams.class), null));
    }
}
