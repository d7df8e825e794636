package converter;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okio.ByteString;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Writes a value as UTF-8 JSON into an in-memory buffer and wraps the bytes with the JSON media
 * type.
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    static {
        MediaType.Companion.getClass();
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T obj) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        com.google.gson.stream.JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, (T) obj);
        // Close before reading the buffer, because the OutputStreamWriter keeps encoded bytes
        // until it is flushed or closed.
        jsonWriter.close();
        ByteString content = buffer.readByteString();
        RequestBody.Companion.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
