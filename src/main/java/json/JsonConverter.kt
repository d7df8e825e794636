package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's Gson, for remote config values.
 */
class JsonConverter {

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun <T> parse(clazz: Class<T>, json: String?): T = gson.fromJson(json, clazz)

    private companion object {
        val gson = Gson()
    }
}
