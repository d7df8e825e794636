/*
 * Supplies JSON converters for any type. Both directions build adapter with gson.d on a df.a_2
 * that wraps the type and pair it with the shared gson; the response side ignores its annotations
 * and client arguments.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jk.b0;
import jk.f_2;

import ri.f0_2;

import xe.i_2;
import xe.x_2;

public final class GsonConverterFactory extends f_2.a_2 {
    public final i_2 gson;

    public GsonConverterFactory(i_2 gson) {
        this.gson = gson;
    }

    @Override
    public final f_2 a(Type type) {
        x_2 adapter = gson.d(new df.a_2(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final f_2<f0_2, ?> b(Type type, Annotation[] annotations, b0 client) {
        x_2 adapter = gson.d(new df.a_2(type));
        return new GsonResponseBodyConverter(gson, adapter);
    }
}
