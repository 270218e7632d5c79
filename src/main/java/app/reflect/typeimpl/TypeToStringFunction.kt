/*
 * Wraps typeToString as a function value, which ParameterizedTypeImpl passes to joinTo.
 */
package app.reflect.typeimpl

import java.lang.reflect.Type

object TypeToStringFunction : Function1<Type, CharSequence> {
    override fun invoke(p1: Type) : CharSequence {
        return typeToString(p1)
    }
}
