package app.di.modules;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import api.ApiAuthenticator;
import api.AuthorizationInterceptor;
import api.CustomTimeoutInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.remoteconfig.RemoteConfigRepository;

/**
 * Assembles the HTTP client from the cache, logging, authorization, authenticator, user-agent,
 * timeout and inspector instances. Each of them has to be registered under the class used in its
 * lookup.
 */
public final class HttpClientDefinition extends Lambda implements Function2 {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gk.f_2 factory = (gk.f_2) obj;
        dk.a_2 it = (dk.a_2) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        ri.c_2 cache = (ri.c_2) factory.a(null, Reflection.getOrCreateKotlinClass(ri.c_2.class), null);
        ej.b_2 httpLoggingInterceptor = (ej.b_2) factory.a(null, Reflection.getOrCreateKotlinClass(ej.b_2.class), null);
        AuthorizationInterceptor authorizationInterceptor = (AuthorizationInterceptor) factory.a(null, Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null);
        ApiAuthenticator authenticator = (ApiAuthenticator) factory.a(null, Reflection.getOrCreateKotlinClass(ApiAuthenticator.class), null);
        // Whatever is registered for the ri.u_2 type is used here. It is checked under the name
        // "userAgentInterceptor", matching UserAgentInterceptor, which implements that type.
        ri.u_2 interceptor = (ri.u_2) factory.a(null, Reflection.getOrCreateKotlinClass(ri.u_2.class), null);
        CustomTimeoutInterceptor customTimeoutInterceptor = (CustomTimeoutInterceptor) factory.a(null, Reflection.getOrCreateKotlinClass(CustomTimeoutInterceptor.class), null);
        a7.a_2 httpInspectorInterceptor = (a7.a_2) factory.a(null, Reflection.getOrCreateKotlinClass(a7.a_2.class), null);
        ck.a_2 networkModule = NetworkModule.networkModule;
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(authorizationInterceptor, "authorizationInterceptor");
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(interceptor, "userAgentInterceptor");
        Intrinsics.checkNotNullParameter(customTimeoutInterceptor, "customTimeoutInterceptor");
        Intrinsics.checkNotNullParameter(httpInspectorInterceptor, "httpInspector");
        ri.x_2.a_2 builder = new ri.x_2.a_2();
        builder.k = cache;
        // The logging interceptor goes alone into list d, kept apart from the four interceptors
        // added to list c.
        builder.d.add(httpLoggingInterceptor);
        ArrayList list = builder.c;
        // List c is filled in insertion order: user agent, authorization, custom timeout,
        // inspector. Reordering these lines changes the order in which they appear in that list.
        list.add(interceptor);
        list.add(authorizationInterceptor);
        list.add(customTimeoutInterceptor);
        list.add(httpInspectorInterceptor);
        builder.g = authenticator;
        // Connect, read and write timeouts come from the remote config, 15 seconds by default.
        RemoteConfigRepository.instance.getClass();
        // The config is read separately for each of the three timeouts, and each null falls back
        // to 15 on its own. For example, null gives 15 s for all three, and 30 gives 30 s for all
        // three.
        Long requestTimeoutInSecond = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        long longValue = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15;
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Fields s, t and u all get the same seconds value, with "timeout" passed as the name.
        builder.s = si.c_2.b("timeout", longValue, unit);
        Long requestTimeoutInSecond2 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.t = si.c_2.b("timeout", requestTimeoutInSecond2 != null ? requestTimeoutInSecond2.longValue() : 15L, unit);
        Long requestTimeoutInSecond3 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.u = si.c_2.b("timeout", requestTimeoutInSecond3 != null ? requestTimeoutInSecond3.longValue() : 15L, unit);
        // A new HttpEventListener is created for each client this definition builds, wrapped in
        // si.a_2 before it is stored in e.
        HttpEventListener eventListener = new HttpEventListener();
        builder.e = new si.a_2(eventListener);
        return new ri.x_2(builder);
    }
}
