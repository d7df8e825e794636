/*
 * Reads one value from a response body with adapter and rejects any trailing content. The body is
 * closed in the finally block whether reading succeeds or throws.
 */
package converter;

import java.io.IOException;
import java.io.Reader;

import jk.f_2;

import ri.f0_2;

import xe.i_2;
import xe.n;
import xe.x_2;

public final class GsonResponseBodyConverter<T> implements f_2 {
    public final x_2<T> adapter;
    public final i_2 gson;

    public GsonResponseBodyConverter(i_2 gson, x_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object obj) throws IOException {
        f0_2 body = (f0_2) obj;
        Reader charStream = body.charStream();
        i_2 gson = this.gson;
        // getClass throws NullPointerException if gson is null, before the reader is created.
        gson.getClass();
        ef.a_2 jsonReader = new ef.a_2(charStream);
        jsonReader.d = gson.k;
        try {
            Object result = this.adapter.a(jsonReader);
            // 10 is the end-of-document token
            if (jsonReader.s0() == 10) {
                return result;
            }
            throw new n("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }
}
