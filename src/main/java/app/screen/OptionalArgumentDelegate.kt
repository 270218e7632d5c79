/*
 * Property delegate that keeps an optional value in the fragment's arguments under the property's
 * name and creates the bundle on first write. Setting null removes the key, and reading an absent
 * key gives null.
 */
package app.screen

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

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
            arguments.putAll(bundleOf(key to value))
        } else {
            arguments.remove(key)
        }
    }
}
