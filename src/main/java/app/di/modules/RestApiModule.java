/*
 * Builds the Koin module that holds one binding: TransactionRecordService as a root-scope
 * singleton produced by RestApiDefinition. The module is created with createdAtStart false, so the
 * eager branch is skipped. The service proxy is therefore made on its first request and reused
 * afterwards.
 */
package app.di.modules;

import api.TransactionRecordService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RestApiModule {
    public static final org.koin.core.module.Module restApiModule = org.koin.dsl.ModuleDSLKt.module(false, RestApiModuleDefinitions.INSTANCE);

    public static final class RestApiModuleDefinitions extends Lambda implements Function1 {
        public static final RestApiModuleDefinitions INSTANCE = new RestApiModuleDefinitions();

        public RestApiModuleDefinitions() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            org.koin.core.qualifier.Qualifier rootScope = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // Singleton kind means RestApiDefinition runs once per container. Consumers such as
            // AnimeRepository and BitmapCallHandler all share the resulting proxy.
            org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(TransactionRecordService.class), null, RestApiDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
            // indexKey combines the primary type, the absent qualifier and the root scope into the
            // string that unqualified lookups for TransactionRecordService use.
            String mapping = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition);
            module.saveMapping(mapping, instanceFactory);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(instanceFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
