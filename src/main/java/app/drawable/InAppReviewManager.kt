package app.drawable

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** The in-app review manager, and the review that it got ready to show. */
class InAppReviewManager {
    var reviewManager: ReviewManager? = null

    var reviewInfo: ReviewInfo? = null
}
