/*
 * Carries out navigation for the rate-app screen on whatever activity the app router holds at call
 * time. Each entry point returns without effect when there is no activity or it is not a
 * BaseActivity. Besides starting the in-app review, it opens this package's store listing and
 * shows the support contacts dialog through the activity's dialog delegate.
 */
package cyvatix.profile.home.other.rateapp

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.play.core.review.ReviewManagerFactory
import cyvatix.common.navigation.AppRouter
import ru.cyvatix.core.R
import ru.cyvatix.screen.profile.RateAppRouter
import ru.cyvatix.screen.supportcontacts.PresentationSupportContact
import ru.cyvatix.screen.supportcontacts.SupportContactsDialogFragment
import ru.cyvatix.ui.activity.BaseActivity

class RateAppDialogRouter(
  private val appRouter: AppRouter
) : RateAppRouter {

  /**
   * This is read afresh on every call, so the router never keeps its own reference to an activity.
   */
  private val activity
    get() = appRouter.activity as? BaseActivity

  override fun openGooglePlay() {
    val activity = activity ?: return

    val uri = Uri.parse("market://details?id=" + activity.packageName)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // When no app handles the market link, a short toast is shown instead, so startActivity is
    // never called without a target.
    if (intent.resolveActivity(activity.packageManager) != null) {
      activity.startActivity(intent)
    } else {
      activity.applicationContext?.let {
        Toast.makeText(it, it.getString(R.string.no_google_play_app), Toast.LENGTH_SHORT).show()
      }
    }
  }

  /**
   * Asks for the in-app review flow; when the review info cannot be had, the store page opens.
   */
  fun openInAppReview() {
    val activity = activity ?: return
    val manager = ReviewManagerFactory.create(activity)
    manager.requestReviewFlow().addOnCompleteListener(InAppReviewCompleteListener(manager, activity, this))
  }

  override fun openSupportContacts(recentSupportContacts: List<PresentationSupportContact>) {
    val activity = activity ?: return

    val dialogDelegate =  activity.dialogDelegate

    // Without a dialog delegate, the call does nothing.
    if(dialogDelegate != null) dialogDelegate.createDialog(
      SupportContactsDialogFragment().apply {
        // The list is copied into an ArrayList because that is the list form bundleOf can store.
        arguments = bundleOf("contacts_extra" to ArrayList(recentSupportContacts))
      }
    )
  }
}
