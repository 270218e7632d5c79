/*
 * Maps type-parameter types to argument projections by position, pairing parameters[i] with
 * arguments[i], and reports emptiness from the argument array.
 */
package types

import descriptors.TypeParameterDescriptor

internal class ParameterizedSubstitution(
    private val parameters: Array<TypeParameterDescriptor>,
    private val arguments: Array<TypeProjection>,
    private val nullable: Boolean,
) : TypeSubstitution() {

    override val isNullable: Boolean
        get() = nullable

    /**
     * A key matches on both index and name. With parameters [T, R], a key whose descriptor is R at
     * index 1 returns arguments[1]. A key at index 1 named S returns null, as does one at index 2
     * or any key not backed by a type parameter.
     */
    override fun getSubstitution(key: AbstractKotlinType): TypeProjection? {
        val parameterDescriptor =
            key.underlyingDescriptor.declarationDescriptor as? TypeParameterDescriptor ?: return null
        val index = parameterDescriptor.index
        if (index >= parameters.size) return null
        val existingDescriptor = parameters[index]
        if (existingDescriptor.name != parameterDescriptor.name) return null
        return arguments[index]
    }

    override val isEmpty: Boolean
        get() = arguments.isEmpty()
}
