/*
 * Builds the Koin module of app-wide singletons, eight bindings from BitmapHandler to
 * RemoveBackgroundRepository. RepositoryModuleDefinitions.invoke adds each as a BeanDefinition of
 * Kind.Singleton in the root scope, wrapped in a SingleInstanceFactory. Koin builds each object
 * once, on its first request, and hands the same object to every later request. When the module is
 * flagged createdAtStart, the same factories also go into the eager set, so all eight are built
 * when Koin starts instead.
 */
package app.di.modules;

import java.util.HashSet;

import gallery.FileStreams;
import gallery.TimeUnitHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import util.BitmapHandler;
import app.remoteconfig.FeatureFlagsRepository;
import app.remoteconfig.AnimeRepository;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.RemoveBackgroundRepository;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Keeps the built module in a static field, so one Module object reaches every reader.
 */
public final class RepositoryModule {
    public static final org.koin.core.module.Module repositoryModule = androidx.lifecycle.w0_2.j(RepositoryModuleDefinitions.INSTANCE);

    /**
     * Stateless Function1. Each invoke adds the same eight singleton bindings to the Module it
     * receives.
     */
    public static final class RepositoryModuleDefinitions extends Lambda implements Function1 {
        public static final RepositoryModuleDefinitions INSTANCE = new RepositoryModuleDefinitions();

        public RepositoryModuleDefinitions() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // The Singleton kind and the root-scope qualifier apply to all eight definitions, so
            // one instance of each type lives as long as the root scope.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
            org.koin.core.qualifier.Qualifier rootScope = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // BitmapHandler is produced by BillingClientWrapperDefinition.
            // SubscriptionViewModelDefinition resolves this same object for every
            // BitmapCallHandler it builds.
            org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, BillingClientWrapperDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping = b5.e_2.k(beanDefinition.getPrimaryType(), null, rootScope);
            // The factory is held in a local so the very same object goes into the mapping and, if
            // needed, the eager set. Two separate factories would each hold their own instance.
            org.koin.core.instance.SingleInstanceFactory instanceFactory = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition);
            module.saveMapping(mapping, instanceFactory);
            // Singletons of a module created at start are also kept as eager instances.
            HashSet eagerInstances = module.getEagerInstances();
            // The flag is read once, so all eight bindings agree: either every one of them is
            // eager or none is.
            boolean createdAtStart = module.get_createdAtStart();
            if (createdAtStart) {
                eagerInstances.add(instanceFactory);
            }
            // RemoteConfigRepository is a singleton here. HttpClientDefinition reads fetch config
            // through the static RemoteConfigRepository.instance rather than by resolving this
            // binding.
            org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, RemoteConfigRepositoryDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping2 = b5.e_2.k(beanDefinition2.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory2 = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition2);
            module.saveMapping(mapping2, instanceFactory2);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory2);
            }
            // SubscriptionRepository is shared by every BitmapCallHandler through
            // SubscriptionViewModelDefinition.
            org.koin.core.definition.BeanDefinition beanDefinition3 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, SubscriptionRepositoryDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping3 = b5.e_2.k(beanDefinition3.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory3 = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition3);
            module.saveMapping(mapping3, instanceFactory3);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory3);
            }
            org.koin.core.definition.BeanDefinition beanDefinition4 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FeatureFlagsRepository.class), null, FeatureFlagsDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping4 = b5.e_2.k(beanDefinition4.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory4 = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition4);
            module.saveMapping(mapping4, instanceFactory4);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory4);
            }
            org.koin.core.definition.BeanDefinition beanDefinition5 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(TimeUnitHolder.class), null, TimeUnitHolderDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping5 = b5.e_2.k(beanDefinition5.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory5 = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition5);
            module.saveMapping(mapping5, instanceFactory5);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory5);
            }
            // FileStreams is built here once and injected into AnimeRepository by
            // ApiRepositoryDefinition.
            org.koin.core.definition.BeanDefinition beanDefinition6 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FileStreams.class), null, FileStreamsDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping6 = b5.e_2.k(beanDefinition6.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory6 = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition6);
            module.saveMapping(mapping6, instanceFactory6);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory6);
            }
            // AnimeRepository is built by ApiRepositoryDefinition, which pulls the Application,
            // TransactionRecordService and FileStreams. The container needs a
            // TransactionRecordService binding, such as the one in RestApiModule, or the first
            // request for AnimeRepository fails.
            org.koin.core.definition.BeanDefinition beanDefinition7 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, ApiRepositoryDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping7 = b5.e_2.k(beanDefinition7.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory7 = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition7);
            module.saveMapping(mapping7, instanceFactory7);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory7);
            }
            // RemoveBackgroundRepository comes from SubscriptionManagerDefinition, which needs
            // only the Android Application.
            org.koin.core.definition.BeanDefinition beanDefinition8 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RemoveBackgroundRepository.class), null, SubscriptionManagerDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            String mapping8 = b5.e_2.k(beanDefinition8.getPrimaryType(), null, rootScope);
            org.koin.core.instance.SingleInstanceFactory instanceFactory8 = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition8);
            module.saveMapping(mapping8, instanceFactory8);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory8);
            }
            return Unit.INSTANCE;
        }
    }
}
