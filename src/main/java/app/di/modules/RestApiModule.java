package app.di.modules;

import api.TransactionRecordService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module holding the single TransactionRecordService definition, with the Singleton kind in the
 * root scope.
 */
public final class RestApiModule {
    public static final ck.a_2 restApiModule = androidx.lifecycle.w0_2.j(RestApiModuleDefinitions.INSTANCE);

    public static final class RestApiModuleDefinitions extends Lambda implements Function1 {
        public static final RestApiModuleDefinitions INSTANCE = new RestApiModuleDefinitions();

        public RestApiModuleDefinitions() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ck.a_2 module = (ck.a_2) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ek.b_2 rootScope = fk.a_2.c;
            yj.a_2 beanDefinition = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(TransactionRecordService.class), RestApiDefinition.INSTANCE, yj.c_2.Singleton);
            String mapping = b5.e_2.k(beanDefinition.b, null, rootScope);
            ak.d_2 instanceFactory = new ak.d_2<>(beanDefinition);
            module.a(mapping, instanceFactory, false);
            // As in RepositoryModule, the factory is added to the eager set only when the module's
            // createdAtStart flag is set. Otherwise it is only mapped.
            if (module.a) {
                module.b.add(instanceFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
