/*
 * Provides a singleton function that renders a type through its own toString.
 */
package types

internal object ToStringMapper : (AbstractKotlinType) -> String {
    override operator fun invoke(it: AbstractKotlinType): String {
        return it.toString()
    }
}
