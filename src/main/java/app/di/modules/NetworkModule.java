/*
 * Koin module wiring the HTTP stack. It registers a cache directory and a size-capped cache,
 * several interceptors, an authenticator, an OkHttpClient, a Retrofit instance on the base URL
 * from a system property, and an image loader. NetworkModuleDefinitions performs the
 * registrations, add writes each binding into the root scope, and get lets one definition pull
 * another from the scope. Some bindings are factories built on every lookup, the rest singletons
 * built once.
 */
package app.di.modules;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;

import java.io.File;

import api.ApiAuthenticator;
import api.AuthorizationInterceptor;
import api.CustomTimeoutInterceptor;
import coil.ImageLoader;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Module of the HTTP stack: cache directory and cache, interceptors, authenticator, the client,
 * Retrofit on the backend base URL, and the image loader.
 */
public final class NetworkModule {
    /**
     * System property holding the backend base URL. The start command and the tests set it to
     * the stand-in server's loopback address; unset, this machine's port 8080 is used.
     */
    public static final String BASE_URL_PROPERTY = "ixvelio.backend.url";
    /**
     * Used when the property is unset; it already ends with a slash.
     */
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    // 10 MB of responses are kept in the HttpCache directory
    private static final long HTTP_CACHE_SIZE = 10L * 1024 * 1024;

    /**
     * createdAtStart is false, so add never queues eager instances and the singletons are built on
     * first lookup.
     */
    public static final Module networkModule = org.koin.dsl.ModuleDSLKt.module(false, NetworkModuleDefinitions.INSTANCE);

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Function1 run once by the module DSL with the new Module as receiver. Each line registers
     * one type under the root scope.
     */
    public static final class NetworkModuleDefinitions extends Lambda implements Function1 {
        public static final NetworkModuleDefinitions INSTANCE = new NetworkModuleDefinitions();

        public NetworkModuleDefinitions() {
            // Arity 1: the only argument is the Module being filled.
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Module module = (Module) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // A factory, so each request for File runs the directory definition again. The Cache
            // singleton only asks once.
            add(module, File.class, HttpCacheDirDefinition.INSTANCE, Kind.Factory);
            // Cache takes the File binding and a limit of 10 × 1024 × 1024 = 10,485,760 bytes.
            add(module, Cache.class, (Function2<Scope, Object, Cache>) (scope, it) ->
                    new Cache((File) get(scope, File.class), HTTP_CACHE_SIZE), Kind.Singleton);
            add(module, HttpLoggingInterceptor.class, (Function2<Scope, Object, HttpLoggingInterceptor>) (scope, it) ->
                    new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC), Kind.Singleton);
            add(module, AuthorizationInterceptor.class, (Function2<Scope, Object, AuthorizationInterceptor>) (scope, it) ->
                    new AuthorizationInterceptor(ModuleExtKt.androidContext(scope)), Kind.Singleton);
            add(module, ApiAuthenticator.class, (Function2<Scope, Object, ApiAuthenticator>) (scope, it) ->
                    new ApiAuthenticator(), Kind.Singleton);
            // Bound under the general Interceptor type, so a lookup of Interceptor returns this
            // UserAgentInterceptor. A second Interceptor registration would use the same key.
            add(module, Interceptor.class, (Function2<Scope, Object, Interceptor>) (scope, it) ->
                    new UserAgentInterceptor(ModuleExtKt.androidApplication(scope)), Kind.Singleton);
            add(module, CustomTimeoutInterceptor.class, (Function2<Scope, Object, CustomTimeoutInterceptor>) (scope, it) ->
                    new CustomTimeoutInterceptor(), Kind.Singleton);
            add(module, ChuckerInterceptor.class, (Function2<Scope, Object, ChuckerInterceptor>) (scope, it) ->
                    new ChuckerInterceptor.Builder(ModuleExtKt.androidContext(scope)).build(), Kind.Singleton);
            // A factory: each lookup builds a new client. The Retrofit singleton keeps the client
            // it got on its first creation.
            add(module, OkHttpClient.class, HttpClientDefinition.INSTANCE, Kind.Factory);
            // Built once, with the base URL read at that moment. Changing the property later has
            // no effect on it. It uses a default Gson converter.
            add(module, Retrofit.class, (Function2<Scope, Object, Retrofit>) (scope, it) ->
                    new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .client((OkHttpClient) get(scope, OkHttpClient.class))
                            .addConverterFactory(GsonConverterFactory.create(new Gson()))
                            .build(), Kind.Singleton);
            // A factory, so every lookup of ImageLoader runs its definition again.
            add(module, ImageLoader.class, ImageLoaderDefinition.INSTANCE, Kind.Factory);
            // The module DSL expects Unit back from this lambda.
            return Unit.INSTANCE;
        }
    }

    /**
     * Lookup by class with no qualifier and no parameters. Koin throws if no definition matches.
     */
    private static Object get(Scope scope, Class<?> type) {
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    // Registers one definition in the root scope, the way RestApiModule does
    private static void add(Module module, Class<?> type, Function2 definition, Kind kind) {
        // Every binding goes into the root scope, so any scope in the container can reach it.
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        KClass<?> kClass = Reflection.getOrCreateKotlinClass(type);
        // With an empty list of secondary types, the binding is found only by its exact class, not
        // by supertypes.
        BeanDefinition beanDefinition = new BeanDefinition<>(rootScope, kClass, null, definition, kind, CollectionsKt.emptyList());
        // The key joins the class, the null qualifier and the root scope. It is the same key an
        // unqualified get builds, which is how lookups find this entry.
        String mapping = BeanDefinitionKt.indexKey(kClass, null, rootScope);
        // Singleton kinds keep one instance after the first creation. Every other kind, here
        // Factory, builds anew on each request.
        InstanceFactory instanceFactory = kind == Kind.Singleton ? new SingleInstanceFactory<>(beanDefinition) : new FactoryInstanceFactory<>(beanDefinition);
        module.saveMapping(mapping, instanceFactory);
        // Eager creation applies only to singletons, and only when the module was made with
        // createdAtStart set.
        if (module.get_createdAtStart() && instanceFactory instanceof SingleInstanceFactory) {
            module.getEagerInstances().add((SingleInstanceFactory) instanceFactory);
        }
    }
}
