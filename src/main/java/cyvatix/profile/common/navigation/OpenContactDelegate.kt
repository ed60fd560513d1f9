/*
 * Opens a mail app, the phone dialer or a web link from a context that may be null, and each
 * action returns quietly when the context is null. Mail and dial first check whether any installed
 * app can handle the intent and show a short toast if none can. A link is started directly, and a
 * missing handler is caught instead.
 */
package cyvatix.profile.common.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calbelor.core.email.composer.FeedbackEmailComposer
import javax.inject.Inject
import ru.cyvatix.core.R

class OpenContactDelegate @Inject constructor(
    private val emailComposer: FeedbackEmailComposer
) {

    fun sendEmail(
        context: Context?,
        emails: String? = null,
        subject: String,
        message: String? = null,
        isHtml: Boolean = false
    ) {
        context ?: return
        val emailIntent = emailComposer.prepareEmailIntentWithoutChooser(
            subject,
            emails,
            message,
            isHtml
        )
        // The chooser lets the user pick a mail app each time, and if it comes back null the plain
        // mail intent is started instead.
        val chooserIntent =
            Intent.createChooser(emailIntent, context.getString(R.string.label_choose_mail_app))

        // The check is made on the bare mail intent rather than on the chooser, so it reflects
        // whether any mail app is installed.
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooserIntent ?: emailIntent)
        } else {
            context.showToast(R.string.no_mail_app)
        }
    }

    fun callPhone(context: Context?, phone: String?) {
        context ?: return
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }

        if (callIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(callIntent)
        } else {
            context.showToast(R.string.no_call_app)
        }
    }

    fun openUrl(context: Context?, url: String?) {
        context ?: return
        url ?: return
        val openUrlIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // NEW_TASK lets the link start even when the context is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(openUrlIntent)
        } catch (e: ActivityNotFoundException) {
            // No app can handle the link; nothing is opened.
        }
    }
}
