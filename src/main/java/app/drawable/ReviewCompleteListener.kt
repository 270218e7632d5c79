package app.drawable

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/** Keeps the review that the review manager got ready, for the host to show later. */
class ReviewCompleteListener(private val holder: InAppReviewManager) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) holder.reviewInfo = task.result
    }
}
