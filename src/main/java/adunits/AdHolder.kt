package adunits

/** A loaded or loading ad that can be let go, so that its place loads anew. */
interface AdHolder {
    fun reset()
}
