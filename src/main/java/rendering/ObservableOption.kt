/*
 * Property delegate for a renderer option. Reads always return the stored value. A write succeeds
 * only while owner.locked is false and throws IllegalStateException otherwise.
 */
package rendering

import kotlin.reflect.KProperty

internal class ObservableOption<T>(
    private var value: T,
    val owner: RendererOptions,
) {

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        newValue: T,
    ) {
        if (owner.locked) throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        value = newValue
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
