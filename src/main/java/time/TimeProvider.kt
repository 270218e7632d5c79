/*
 * Gives the current wall-clock time as milliseconds since the Unix epoch.
 */
package time

object TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
