/*
 * Gives the view model what it needs to leave the screen: the current BaseActivity, the app build
 * info, and a way to start an email chooser built by FeedbackEmailComposer.
 */
package cyvatix.profile.home.settings.safety

import android.app.Activity
import cyvatix.profile.common.navigation.NavigationHolder
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.core.R
import ru.cyvatix.ui.activity.BaseActivity

class SafetyDataRouter(
    val buildInfo: AppBuildInfo,
    val navigationHolder: NavigationHolder,
    val emailComposer: FeedbackEmailComposer
) {

    /**
     * This is null when the holder has no fragment, when the fragment is detached, or when its
     * activity is not a BaseActivity. Callers must stop in that case.
     */
    val activity: BaseActivity?
        get() = navigationHolder.fragment?.activity as? BaseActivity

    fun sendEmail(activity: Activity, title: String, body: String) {
        val chooserTitle = activity.getString(R.string.label_choose_mail_app)
        // No address is given: the third parameter stays null
        val emailIntent = emailComposer.prepareEmailIntent(chooserTitle, title, null, message = body, includeDeviceInfo = true)
        activity.startActivity(emailIntent)
    }
}
