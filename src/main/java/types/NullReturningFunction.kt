/*
 * Provides a singleton function that ignores the substitutor it receives and always returns null.
 */
package types

import checker.TypeSubstitutor

private object NullReturningFunction : (TypeSubstitutor) -> Any? {
    override operator fun invoke(typeSubstitutor: TypeSubstitutor): Any? {
        return null
    }
}
