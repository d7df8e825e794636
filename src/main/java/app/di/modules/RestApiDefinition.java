package app.di.modules;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import api.TransactionRecordService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the TransactionRecordService proxy from the retrofit instance, running the interface
 * checks inline before the proxy is made.
 */
public final class RestApiDefinition extends Lambda implements Function2 {
    public static final RestApiDefinition INSTANCE = new RestApiDefinition();

    public RestApiDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gk.f_2 $this$single = (gk.f_2) obj;
        dk.a_2 it = (dk.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        jk.b0 retrofit = (jk.b0) $this$single.a(null, Reflection.getOrCreateKotlinClass(jk.b0.class), null);
        ck.a_2 module = RestApiModule.restApiModule;
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Validate the service interface and its super interfaces before building the proxy.
        if (!TransactionRecordService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over the service interface and all its super interfaces. Any generic
        // type found rejects the whole service; for example, a super interface Foo<T> fails with
        // "... which is an interface of ...".
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(TransactionRecordService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != TransactionRecordService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(TransactionRecordService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When retrofit.g is set, every non-static declared method is passed to retrofit.b up
        // front. Default methods are skipped only when platform.a is also set.
        if (retrofit.g) {
            jk.w_2 platform = jk.w_2.c;
            for (Method method : TransactionRecordService.class.getDeclaredMethods()) {
                if ((platform.a && method.isDefault() ? 1 : 0) == 0 && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // The proxy implements only TransactionRecordService and uses that interface's class
        // loader. Every call on it goes to a jk.a0_2 that wraps retrofit.
        Object create = Proxy.newProxyInstance(TransactionRecordService.class.getClassLoader(), new Class[]{TransactionRecordService.class}, new jk.a0_2(retrofit));
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RestServerInterface::class.java)");
        return (TransactionRecordService) create;
    }
}
