/*
 * Represents a generic array type made from its element type. Its name is the element's rendered
 * name followed by brackets.
 */
package app.reflect.typeimpl

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

internal class GenericArrayTypeImpl(private val elementType: Type) :
    GenericArrayType, Type {
    override fun getGenericComponentType(): Type {
        return elementType
    }

    override fun getTypeName(): String {
        return typeToString(elementType) + "[]"
    }

    /**
     * Equal to any GenericArrayType, including other implementations, whose component type equals
     * this element. The hash is the element's hash.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is GenericArrayType) {
            return elementType == (obj as GenericArrayType).genericComponentType
        }
        return false
    }

    override fun hashCode(): Int {
        return elementType.hashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
