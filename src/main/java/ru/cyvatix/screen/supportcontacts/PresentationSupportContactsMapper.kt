/*
 * Converts repository support contacts into display entries. For each contact it builds the Intent
 * to launch, then wraps that Intent with a fixed order, title, icon and color chosen by contact
 * type, and finally sorts the list by order. Implementing the RxJava Function interface lets the
 * provider pass it straight to Single.map.
 */
package ru.cyvatix.screen.supportcontacts

import android.content.Intent
import android.net.Uri
import io.reactivex.functions.Function
import ru.cyvatix.core.R
import ru.cyvatix.repositories.supportcontacts.model.SupportContact

class PresentationSupportContactsMapper(
    private val provider: PresentationSupportContactsProvider
) : Function<List<SupportContact>, List<PresentationSupportContact>> {

    override fun apply(contacts: List<SupportContact>): List<PresentationSupportContact> {
        return contacts
            .map { contact ->
                val isEmailContact = contact is SupportContact.EMAIL
                val data = when {
                    isEmailContact -> provider.mailComposer.prepareEmailIntent(
                        chooserTitle = provider.stringProvider.getString(R.string.app_rate_choose_email_client),
                        subject = provider.stringProvider.getString(R.string.app_rate_support_mail_subject),
                        email = null,
                        message = provider.stringProvider.getString(R.string.app_rate_tell_what_wrong),
                        includeDeviceInfo = true
                    )
                    // A Linkable contact opens its url in a viewer; FLAG_ACTIVITY_NEW_TASK lets it
                    // start from a non-Activity context. A contact that is neither email nor
                    // Linkable throws here.
                    contact is SupportContact.Linkable -> Intent(Intent.ACTION_VIEW, Uri.parse(contact.url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    else -> throw IllegalArgumentException("Unknown type of support contact: $contact")
                }
                when {
                    // Orders 0, 1 and 2 drive the final sort, so input [Facebook, Email, VK] comes
                    // out as [Email, VK, Facebook]; contacts of the same type keep their input
                    // order because sortedBy is stable.
                    isEmailContact -> PresentationSupportContact.Email(
                        order = 0,
                        title = R.string.app_rate_write_letter,
                        icon = ru.bruimafia.officialtickets.R.drawable.ic_email,
                        backgroundColor = R.color.green_500,
                        intent = data
                    )
                    // A Linkable contact that is neither VK nor FACEBOOK passes the Intent step
                    // but throws NoWhenBranchMatchedException below.
                    contact is SupportContact.VK -> PresentationSupportContact.VK(
                        order = 1,
                        title = R.string.vkontakte,
                        icon = R.drawable.ic_vkontakte,
                        backgroundColor = R.color.social_vk_500,
                        intent = data
                    )
                    contact is SupportContact.FACEBOOK -> PresentationSupportContact.Facebook(
                        order = 2,
                        title = R.string.facebook,
                        icon = R.drawable.ic_facebook,
                        backgroundColor = R.color.social_fb_500,
                        intent = data
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            .sortedBy { it.order }
    }
}
