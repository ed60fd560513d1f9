/*
 * Launches a mail app for a feedback question, building the intent from a localized subject and
 * chooser title; it also holds the app router the view uses for navigation.
 */
package cyvatix.profile.old.screen.faq

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import com.calbelor.core.email.composer.FeedbackEmailComposer
import ru.cyvatix.core.R
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class FaqRouter(
    provider: BaseActivityProvider?,
    val appRouter: AppRouter,
    val emailComposer: FeedbackEmailComposer,
) : BaseRouter(provider) {

    fun sendQuestion() {
        // When no activity is available, the call does nothing.
        activity()?.let { it ->
            val subject = it.getString(R.string.text_general_mail_subject)
            val chooser = it.getString(R.string.label_choose_mail_app)
            it.startActivity(emailComposer.prepareEmailIntent(chooser, subject, null, null, true))
        }
    }
}
