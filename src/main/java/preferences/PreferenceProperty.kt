package preferences

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment value kept in its arguments under key, so it is set before show() and survives
 * re-creation. Reads give defaultValue until a value is set.
 */
class PreferenceProperty<T>(
    private val key: String,
    private val defaultValue: T,
) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        (thisRef.arguments?.get(key) as T?) ?: defaultValue

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        when (value) {
            null -> arguments.remove(key)
            is String -> arguments.putString(key, value)
            is Serializable -> arguments.putSerializable(key, value)
            else -> throw IllegalArgumentException("Can't keep $key in the arguments")
        }
    }
}
