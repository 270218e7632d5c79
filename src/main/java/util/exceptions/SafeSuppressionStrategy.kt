package util.exceptions

import platform.SuppressionStrategy

open class SafeSuppressionStrategy : SuppressionStrategy() {

    final override fun suppress(cause: Throwable, exception: Throwable) {
        // Below API 19 the base implementation is used; otherwise Throwable.addSuppressed
        val set = AndroidSdk.sdkInt
        // A null SDK level is treated as 19 or above, so addSuppressed is used.
        if (set != null && set < 19) {
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
