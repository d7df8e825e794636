/*
 * OkHttp interceptor that rewrites every outgoing request with a User-Agent header. The header is
 * built from the app name, the package name, the Android release and fixed version strings.
 * intercept copies the method, body, tags and other headers into a new Request with that header
 * set, sends it down the chain and returns the response.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import ixvelio.app.remove.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserAgentInterceptor implements okhttp3.Interceptor {
    /**
     * Application context kept for the app's lifetime. It is read on every call for the app name
     * and package name.
     */
    public final Context context;

    public UserAgentInterceptor(Application application) {
        this.context = application;
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        okhttp3.Interceptor.Chain realInterceptorChain = chain;
        okhttp3.Request request = realInterceptorChain.request();
        request.getClass();
        new LinkedHashMap();
        String method = request.method();
        okhttp3.RequestBody body = request.body();
        Map map = request.getTags$okhttp();
        // Tags are copied into a mutable map, so the new request gets its own copy rather than the
        // original's map.
        if (map.isEmpty()) {
            map = new LinkedHashMap();
        } else {
            map = MapsKt.toMutableMap(map);
        }
        okhttp3.Headers.Builder headersBuilder = request.headers().newBuilder();
        // Example: with app name App, package x.y and Android 13 this gives App/4.3.1
        // (x.y;build:188;Android 13) okhttp/4.9.3.
        String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s", Arrays.copyOf(new Object[]{context.getString(R.string.app_name), "4.3.1", context.getPackageName(), "188", Build.VERSION.RELEASE, "4.9.3"}, 6));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // set replaces any User-Agent values already present, so the rebuilt request carries a
        // single User-Agent value.
        headersBuilder.set("User-Agent", format);
        okhttp3.HttpUrl url = request.url();
        if (url != null) {
            okhttp3.Headers headers = headersBuilder.build();
            byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
            Map tags;
            // An empty tag map becomes the shared empty map. Otherwise the copy is wrapped as
            // unmodifiable, so the new request's tags cannot change afterwards.
            if (map.isEmpty()) {
                tags = MapsKt.emptyMap();
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap(map));
                Intrinsics.checkNotNullExpressionValue(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            return realInterceptorChain.proceed(new okhttp3.Request(url, method, headers, body, tags));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
