/*
 * Serves as the base for Kotlin type representations: it declares constructor, arguments, member
 * scope and nullability abstractly, and defines value equality and a cached hash over them.
 * Annotations are rebuilt on each read by wrapping annotationsList.
 */
package types

import annotations.Annotated
import annotations.Annotations
import checker.EqualityContext
import checker.TypeSubstitutor
import model.KotlinTypeMarker
import scopes.MemberScope
import typeutils.isErrorType

abstract class AbstractKotlinType private constructor() : Annotated, KotlinTypeMarker {

    abstract val underlyingDescriptor: DescriptorHolder

    abstract val typeConstructor: TypeConstructor

    abstract val memberScope: MemberScope

    abstract val arguments: List<TypeProjection>

    abstract val isMarkedNullable: Boolean

    /**
     * Zero means the hash has not been computed yet, so a type whose hash really is 0 is
     * recomputed on every call.
     */
    private var hashCodeCache: Int = 0

    abstract fun substitute(typeSubstitutor: TypeSubstitutor): AbstractKotlinType

    override val annotations: Annotations
        get() = wrap(annotationsList)

    abstract val annotationsList: AnnotationsList

    /**
     * Nullability is compared before the more costly strict type-constructor check, and the
     * arguments last, as hashCode includes them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractKotlinType) return false
        if (isMarkedNullable != other.isMarkedNullable) return false
        if (!TypeEquality.strictEqualTypes(EqualityContext, typeConstructor, other.typeConstructor)) return false
        if (arguments != other.arguments) return false
        return true
    }

    override fun hashCode(): Int {
        if (hashCodeCache != 0) return hashCodeCache
        // Error types fall back to identity hashing. Other types combine descriptor, arguments and
        // nullability with a factor of 31: for example, a descriptor hash of 7, an argument-list
        // hash of 2 and a nullable type give (7*31+2)*31+1 = 6790.
        val result = if (isErrorType()) {
            super.hashCode()
        } else {
            var h = underlyingDescriptor.hashCode()
            h = h * 31 + arguments.hashCode()
            h = h * 31 + if (isMarkedNullable) 1 else 0
            h
        }
        hashCodeCache = result
        return result
    }
}
