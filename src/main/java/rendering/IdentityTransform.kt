/*
 * Type transform that returns its argument unchanged.
 */
package rendering

import types.AbstractKotlinType

internal object IdentityTransform : Function1<AbstractKotlinType, AbstractKotlinType> {

    override fun invoke(kotlinType: AbstractKotlinType): AbstractKotlinType {
        return kotlinType
    }
}
