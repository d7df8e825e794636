package converter;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

/**
 * Reads exactly one JSON value from a response body and rejects a body that has data after it.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody obj) throws IOException {
        ResponseBody body = obj;
        Reader charStream = body.charStream();
        Gson gson = this.gson;
        gson.getClass();
        // newJsonReader takes the gson's own leniency
        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(charStream);
        try {
            T result = this.adapter.read(jsonReader);
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including a parse error or trailing data.
            body.close();
        }
    }
}
