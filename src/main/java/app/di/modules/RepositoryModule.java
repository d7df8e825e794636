package app.di.modules;

import java.util.HashSet;

import gallery.FileStreams;
import gallery.TimeUnitHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import remoteconfig.BillingClientWrapper;
import remoteconfig.FeatureFlagsRepository;
import remoteconfig.ImageRepository;
import app.remoteconfig.RemoteConfigRepository;
import remoteconfig.SubscriptionManager;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Module of Singleton definitions for billing, remote config, subscriptions, feature flags, the
 * time unit holder, file streams, images and the subscription manager.
 */
public final class RepositoryModule {
    public static final ck.a_2 repositoryModule = androidx.lifecycle.w0_2.j(RepositoryModuleDefinitions.INSTANCE);

    public static final class RepositoryModuleDefinitions extends Lambda implements Function1 {
        public static final RepositoryModuleDefinitions INSTANCE = new RepositoryModuleDefinitions();

        public RepositoryModuleDefinitions() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ck.a_2 module = (ck.a_2) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Every entry here shares the Singleton kind and the root scope.
            yj.c_2 kind = yj.c_2.Singleton;
            ek.b_2 rootScope = fk.a_2.c;
            yj.a_2 beanDefinition = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(BillingClientWrapper.class), BillingClientWrapperDefinition.INSTANCE, kind);
            String mapping = b5.e_2.k(beanDefinition.b, null, rootScope);
            // Singleton entries use ak.d_2 as the instance factory, while AppModule's Factory
            // entries use ak.a_2. A new singleton should follow the ak.d_2 pattern, including the
            // eager-set check.
            ak.d_2 instanceFactory = new ak.d_2<>(beanDefinition);
            module.a(mapping, instanceFactory, false);
            // Singletons of a module created at start are also kept as eager instances.
            HashSet eagerInstances = module.b;
            // The createdAtStart flag is read once and reused for all eight entries. The eager set
            // is a HashSet, so adding the same factory twice keeps a single entry.
            boolean createdAtStart = module.a;
            if (createdAtStart) {
                eagerInstances.add(instanceFactory);
            }
            // HttpClientDefinition reads the config through the static
            // RemoteConfigRepository.instance, not through this definition.
            yj.a_2 beanDefinition2 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), RemoteConfigRepositoryDefinition.INSTANCE, kind);
            String mapping2 = b5.e_2.k(beanDefinition2.b, null, rootScope);
            ak.d_2 instanceFactory2 = new ak.d_2<>(beanDefinition2);
            module.a(mapping2, instanceFactory2, false);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory2);
            }
            yj.a_2 beanDefinition3 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), SubscriptionRepositoryDefinition.INSTANCE, kind);
            String mapping3 = b5.e_2.k(beanDefinition3.b, null, rootScope);
            ak.d_2 instanceFactory3 = new ak.d_2<>(beanDefinition3);
            module.a(mapping3, instanceFactory3, false);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory3);
            }
            yj.a_2 beanDefinition4 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(FeatureFlagsRepository.class), FeatureFlagsDefinition.INSTANCE, kind);
            String mapping4 = b5.e_2.k(beanDefinition4.b, null, rootScope);
            ak.d_2 instanceFactory4 = new ak.d_2<>(beanDefinition4);
            module.a(mapping4, instanceFactory4, false);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory4);
            }
            yj.a_2 beanDefinition5 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(TimeUnitHolder.class), TimeUnitHolderDefinition.INSTANCE, kind);
            String mapping5 = b5.e_2.k(beanDefinition5.b, null, rootScope);
            ak.d_2 instanceFactory5 = new ak.d_2<>(beanDefinition5);
            module.a(mapping5, instanceFactory5, false);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory5);
            }
            yj.a_2 beanDefinition6 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(FileStreams.class), FileStreamsDefinition.INSTANCE, kind);
            String mapping6 = b5.e_2.k(beanDefinition6.b, null, rootScope);
            ak.d_2 instanceFactory6 = new ak.d_2<>(beanDefinition6);
            module.a(mapping6, instanceFactory6, false);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory6);
            }
            // ImageRepository is built by ApiRepositoryDefinition, which also needs
            // TransactionRecordService from RestApiModule.
            yj.a_2 beanDefinition7 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(ImageRepository.class), ApiRepositoryDefinition.INSTANCE, kind);
            String mapping7 = b5.e_2.k(beanDefinition7.b, null, rootScope);
            ak.d_2 instanceFactory7 = new ak.d_2<>(beanDefinition7);
            module.a(mapping7, instanceFactory7, false);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory7);
            }
            // SubscriptionManagerDefinition fetches the BillingClientWrapper registered first in
            // this module.
            yj.a_2 beanDefinition8 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(SubscriptionManager.class), SubscriptionManagerDefinition.INSTANCE, kind);
            String mapping8 = b5.e_2.k(beanDefinition8.b, null, rootScope);
            ak.d_2 instanceFactory8 = new ak.d_2<>(beanDefinition8);
            module.a(mapping8, instanceFactory8, false);
            if (createdAtStart) {
                eagerInstances.add(instanceFactory8);
            }
            return Unit.INSTANCE;
        }
    }
}
