package app.screen

import A8.D_2
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Same keying as the required delegate, but an absent key reads as null, and assigning null
 * removes the key.
 */
internal class OptionalArgumentDelegate<T : Any> {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val arguments = thisRef.arguments
        @Suppress("UNCHECKED_CAST")
        return arguments?.get(property.name) as T?
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        val key = property.name
        if (value != null) {
            D_2.I(arguments, key, value)
        } else {
            arguments.remove(key)
        }
    }
}
