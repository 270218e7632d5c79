/*
 * Acts as a property delegate whose value lasts only as long as a lifecycle owner. An observer
 * registered at construction nulls the value when the owner is destroyed. A read before the first
 * write, or after destruction, throws IllegalStateException naming the property.
 */
package delegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value held while [owner] lives and dropped when it is destroyed. */
class AutoClearedValue<T : Any>(owner: LifecycleOwner) : ReadWriteProperty<Any, T> {
    private var value: T? = null

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Dropping the reference here lets the held object be collected along with its
                // owner.
                value = null
            }
        })
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read before it is set or after its owner is destroyed")

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
