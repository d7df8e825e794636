/*
 * Koin factory lambda that assembles the app's OkHttpClient. It resolves seven collaborators from
 * the scope: cache, logging interceptor, AuthorizationInterceptor, ApiAuthenticator, the plain
 * okhttp3.Interceptor binding, CustomTimeoutInterceptor and the Chucker interceptor. It then wires
 * them into a builder, takes the timeouts from RemoteConfigRepository's fetch config and attaches
 * a new HttpEventListener. Every resolution produces a separate client.
 */
package app.di.modules;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiAuthenticator;
import api.AuthorizationInterceptor;
import api.CustomTimeoutInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.remoteconfig.RemoteConfigRepository;

public final class HttpClientDefinition extends Lambda implements Function2 {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // All seven lookups use no qualifier and run before any builder call. A missing binding
        // therefore stops resolution before a client is partly configured.
        okhttp3.Cache cache = (okhttp3.Cache) factory.get(Reflection.getOrCreateKotlinClass(okhttp3.Cache.class), null, null);
        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) factory.get(Reflection.getOrCreateKotlinClass(okhttp3.logging.HttpLoggingInterceptor.class), null, null);
        AuthorizationInterceptor authorizationInterceptor = (AuthorizationInterceptor) factory.get(Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, null);
        ApiAuthenticator authenticator = (ApiAuthenticator) factory.get(Reflection.getOrCreateKotlinClass(ApiAuthenticator.class), null, null);
        okhttp3.Interceptor interceptor = (okhttp3.Interceptor) factory.get(Reflection.getOrCreateKotlinClass(okhttp3.Interceptor.class), null, null);
        CustomTimeoutInterceptor customTimeoutInterceptor = (CustomTimeoutInterceptor) factory.get(Reflection.getOrCreateKotlinClass(CustomTimeoutInterceptor.class), null, null);
        com.chuckerteam.chucker.api.ChuckerInterceptor httpInspectorInterceptor = (com.chuckerteam.chucker.api.ChuckerInterceptor) factory.get(Reflection.getOrCreateKotlinClass(com.chuckerteam.chucker.api.ChuckerInterceptor.class), null, null);
        org.koin.core.module.Module networkModule = NetworkModule.networkModule;
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(authorizationInterceptor, "authorizationInterceptor");
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(interceptor, "userAgentInterceptor");
        Intrinsics.checkNotNullParameter(customTimeoutInterceptor, "customTimeoutInterceptor");
        Intrinsics.checkNotNullParameter(httpInspectorInterceptor, "httpInspector");
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.cache(cache);
        // The logging interceptor is a network interceptor, so it runs after all the application
        // interceptors below and sees the request as it goes on the wire. OkHttp skips network
        // interceptors for responses served from the cache.
        builder.networkInterceptors().add(httpLoggingInterceptor);
        // Application interceptors run in insertion order: the plain Interceptor binding first,
        // then authorization, the custom timeout and finally the inspector. The inspector
        // therefore records the headers that the earlier three added.
        List list = builder.interceptors();
        list.add(interceptor);
        list.add(authorizationInterceptor);
        list.add(customTimeoutInterceptor);
        list.add(httpInspectorInterceptor);
        // OkHttp calls the authenticator when a response comes back 401. It can return a retried
        // request with new credentials or null to give up.
        builder.authenticator(authenticator);
        // Connect, read and write timeouts come from the remote config, 15 seconds by default.
        RemoteConfigRepository.instance.getClass();
        Long requestTimeoutInSecond = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        // With a configured value of 30 this gives 30L, used as the connect timeout. The read and
        // write timeouts below repeat the same lookup and fallback.
        long longValue = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15;
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout(longValue, unit);
        Long requestTimeoutInSecond2 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.readTimeout(requestTimeoutInSecond2 != null ? requestTimeoutInSecond2.longValue() : 15L, unit);
        Long requestTimeoutInSecond3 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.writeTimeout(requestTimeoutInSecond3 != null ? requestTimeoutInSecond3.longValue() : 15L, unit);
        // Each client gets its own listener instance, so event callbacks are not shared between
        // clients built by this factory.
        HttpEventListener eventListener = new HttpEventListener();
        builder.eventListener(eventListener);
        // build copies the builder's settings and interceptor lists into the client, so each
        // resolution returns an independent OkHttpClient.
        return builder.build();
    }
}
