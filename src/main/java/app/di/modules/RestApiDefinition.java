/*
 * Koin singleton lambda that turns the shared Retrofit object into an implementation of
 * TransactionRecordService. Before calling retrofit.create, it checks that the service is an
 * interface. It then walks the service and all its super interfaces breadth-first and rejects any
 * that declares type parameters, so a bad declaration fails with a specific
 * IllegalArgumentException message.
 */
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

public final class RestApiDefinition extends Lambda implements Function2 {
    public static final RestApiDefinition INSTANCE = new RestApiDefinition();

    public RestApiDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit is resolved without a qualifier, so one unqualified Retrofit binding must exist
        // in the container.
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, null);
        org.koin.core.module.Module module = RestApiModule.restApiModule;
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Validate the service interface and its super interfaces before building the proxy.
        if (!TransactionRecordService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // The deque starts with the service itself. Each round removes one interface and appends
        // its direct super interfaces, so the whole hierarchy is visited, and an interface
        // reachable by two paths is simply checked twice.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(TransactionRecordService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            // Example: if the service extended an interface Paged<T>, the loop would reach Paged
            // and throw a message naming Paged, followed by the note that it is an interface of
            // TransactionRecordService.
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The suffix is added only for super interfaces, so an error on the service itself
                // names just that interface.
                if (candidate != TransactionRecordService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(TransactionRecordService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // retrofit.create makes the same checks again and, when the builder asked for eager
        // validation, loads every non-static, non-default method up front.
        // The proxy implements only TransactionRecordService and uses that interface's class
        // loader. Every call on it goes to retrofit.
        Object create = retrofit.create(TransactionRecordService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RestServerInterface::class.java)");
        // The cast holds because the proxy was created for this interface. RestApiModule registers
        // the result as a singleton, so this value is reused.
        return (TransactionRecordService) create;
    }
}
