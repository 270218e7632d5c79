/*
 * Represents a parameterized type: a raw class, an optional owner type and type arguments. The
 * name is built from these parts through typeToString. Equality and hashing compare all three
 * parts.
 */
package app.reflect.typeimpl

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

internal class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?, // maybe null
    typeArguments: ArrayList<Type>
) : ParameterizedType, Type {
    private val typeArguments: Array<Type>

    /**
     * Copies the list into a new array once, so later changes to the caller's list do not reach
     * getActualTypeArguments.
     */
    init {
        this.typeArguments = typeArguments.toTypedArray()
    }

    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments
    }

    override fun getRawType(): Type {
        return rawType
    }

    override fun getOwnerType(): Type? {
        return ownerType
    }

    /**
     * With an owner, writes the owner, a $ and the raw class's simple name; otherwise writes the
     * raw class alone. For example, owner O, class Inner and arguments A and B give O's text
     * followed by "$Inner<A, B>".
     */
    override fun getTypeName(): String {
        val builder = StringBuilder()
        val rawType: Class<*> = rawType as Class<*>
        val ownerType: Type? = ownerType
        if (ownerType != null) {
            builder.append(typeToString(ownerType))
            builder.append("$")
            builder.append(rawType.simpleName)
        } else {
            builder.append(typeToString(rawType))
        }
        if (typeArguments.isNotEmpty()) {
            // A limit of -1 means no truncation, so the "..." marker is never written.
            typeArguments.joinTo(builder, ", ", "<", ">", -1, "...", TypeToStringFunction)
        }
        return builder.toString()
    }

    /**
     * Accepts any ParameterizedType implementation and compares owners with ==, so two null owners
     * match.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is ParameterizedType) {
            val rawType = (obj as ParameterizedType).rawType
            return this.rawType == rawType
                    && ownerType == obj.ownerType
                    && Arrays.equals(
                    typeArguments,
                    obj.actualTypeArguments
                )
        }
        return false
    }

    override fun hashCode(): Int {
        // XOR of the three hashes, with 0 standing for a null owner.
        return rawType.hashCode() xor (if (ownerType == null) 0 else ownerType.hashCode()) xor
                Arrays.hashCode(
                    typeArguments
                )
    }

    override fun toString(): String {
        return typeName
    }
}
