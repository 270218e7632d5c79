package app.actions

/** The state of the ads SDK: initialized, failed, or its consent notice shown and done. */
sealed class AdStatus {
    object Loaded : AdStatus()

    object Failed : AdStatus()

    object Shown : AdStatus()
}

/** What became of an app-open ad for a placement. */
sealed class AdResult {
    abstract val placement: String

    data class Loaded(override val placement: String) : AdResult()

    /** A show was asked for while no ad was ready. */
    data class Requested(override val placement: String) : AdResult()

    /** The load failed; [success] tells whether a retry may still bring one. */
    data class Failed(override val placement: String, val success: Boolean) : AdResult()

    data class Closed(override val placement: String) : AdResult()

    /** No ad is shown for the placement (ads off). */
    data class Skipped(override val placement: String) : AdResult()
}

/** What became of an interstitial for a placement. */
sealed class ActionEvent {
    abstract val placement: String

    data class Loaded(override val placement: String) : ActionEvent()

    data class Requested(override val placement: String) : ActionEvent()

    data class Failed(override val placement: String, val success: Boolean) : ActionEvent()

    data class Closed(override val placement: String) : ActionEvent()

    data class Skipped(override val placement: String) : ActionEvent()
}
