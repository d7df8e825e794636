/*
 * Serialises a value into a b0 body tagged with JSON_MEDIA_TYPE. adapter writes the value through
 * a JSON writer from gson.f, over a UTF-8 OutputStreamWriter, into an e_2 buffer, whose contents
 * are then taken with X().
 */
package converter;


import fj.e_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import jk.f_2;
import kotlin.jvm.internal.Intrinsics;

import ri.b0;
import ri.d0_2;
import ri.v_2;

import xe.i_2;
import xe.x_2;

public final class GsonRequestBodyConverter<T> implements f_2 {
    public static final v_2 JSON_MEDIA_TYPE;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final x_2<T> adapter;
    public final i_2 gson;

    static {
        v_2.f.getClass();
        // Built once per class load; its charset matches the UTF_8 used by the writer, so the
        // declared and actual encodings agree.
        JSON_MEDIA_TYPE = v_2.a_2.a("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(i_2 gson, x_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object obj) throws IOException {
        e_2 buffer = new e_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new fj.f_2(buffer), UTF_8);
        ef.b_2 jsonWriter = this.gson.f(outputStreamWriter);
        this.adapter.b(jsonWriter, (T) obj);
        // Closed before buffer.X() is taken, since OutputStreamWriter holds encoded bytes until
        // flushed and an earlier read could drop output.
        jsonWriter.close();
        fj.i_2 content = buffer.X();
        d0_2.a.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        return new b0(JSON_MEDIA_TYPE, content);
    }
}
