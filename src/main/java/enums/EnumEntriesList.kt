/*
 * Provides a read-only, serializable List over an enum's constants that finds an element by its
 * ordinal instead of scanning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(val entries: Array<out T>) : AbstractList<T>(), Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // The lookup by ordinal assumes entries[i] has ordinal i; an ordinal past the end gives
        // null, so the result is false.
        val target = entries.getOrNull(element.ordinal)
        return target === element
    }

    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        val target = entries.getOrNull(ordinal)
        return if (target === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
