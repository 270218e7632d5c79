/*
 * Identity transform that returns the same type object it receives.
 */
package rendering

import types.AbstractKotlinType

internal val PassThroughTransform: (AbstractKotlinType) -> AbstractKotlinType = { t -> t }
