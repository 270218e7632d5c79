/*
 * Property delegate that keeps a non-null value in the fragment's arguments under the property's
 * name and creates the bundle on first write. Reading throws IllegalStateException when the key or
 * the arguments bundle is absent.
 */
package app.screen

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class RequiredArgumentDelegate<T : Any> {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val name = property.name
        val arguments = thisRef.arguments
        @Suppress("UNCHECKED_CAST")
        val value = arguments?.get(name) as T?
            ?: throw IllegalStateException("Property ${property.name} could not be read")
        return value
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        val key = property.name
        arguments.putAll(bundleOf(key to value))
    }
}
