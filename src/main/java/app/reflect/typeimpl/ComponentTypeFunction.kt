/*
 * Maps a class to its array element class, or null for non-array classes.
 */
package app.reflect.typeimpl

object ComponentTypeFunction : Function1<Class<*>, Class<*>?> {
    override fun invoke(p1: Class<*>): Class<*>? {
        return p1.componentType
    }
}
