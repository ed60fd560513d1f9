/*
 * Handles the result of a review-info request: a successful task starts the in-app review flow on
 * the held activity with that info, and a failed one falls back to the router's store page.
 */
package cyvatix.profile.home.other.rateapp

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import ru.cyvatix.ui.activity.BaseActivity

class InAppReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: BaseActivity,
    private val router: RateAppDialogRouter
) : OnCompleteListener<ReviewInfo> {

  override fun onComplete(result: Task<ReviewInfo>) {
    if (result.isSuccessful) {
      manager.launchReviewFlow(activity, result.result)
    } else {
      router.openGooglePlay()
    }
  }
}
