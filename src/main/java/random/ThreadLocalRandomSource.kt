/*
 * Supplies the calling thread's ThreadLocalRandom as the random generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platform.RandomSource

/**
 * The [RandomSource] that uses [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : RandomSource() {

    /**
     * A getter rather than a stored field, so each access returns the current thread's instance
     * instead of one captured at construction.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    // Always fails.
    override fun nextBits(bitCount: Int): Int = throw NullPointerException()

}
