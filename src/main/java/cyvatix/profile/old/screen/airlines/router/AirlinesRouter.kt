/*
 * Routes actions from the airline screen out of the view. Email requests go to OpenContactDelegate
 * together with the current activity. URLs open in BrowserActivity, but only when an activity is
 * available.
 */
package cyvatix.profile.old.screen.airlines.router

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.common.navigation.OpenContactDelegate
import com.google.android.gms.internal.ads.BaseRouter
import com.google.android.gms.internal.gtm.PartnerEmailSubjectComposer
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class AirlinesRouter(
        activityProvider: BaseActivityProvider,
        val appRouter: AppRouter,
        val subjectComposer: PartnerEmailSubjectComposer,
        val openContactDelegate: OpenContactDelegate
) : BaseRouter(activityProvider) {

    fun sendEmail(email: String? = null, subject: String, text: String? = null) {
        openContactDelegate.sendEmail(
                activity(),
                email,
                subject,
                text
        )
    }

    fun openBrowser(url: String, title: String) {
        // activity() can be null here, so the browser opens only while an activity is attached;
        // otherwise the call does nothing.
        activity()?.let {
            BrowserActivity.createDefaultBrowser(it, url, title)
        }
    }
}
