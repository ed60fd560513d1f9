/*
 * Describes one support contact: a code, a channel Type, an optional url and an inactive flag.
 * Parcelize generates the Parcelable code, so instances can travel in a Bundle.
 */
package cyvatix.profile.home.support

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize
import ru.cyvatix.core.R

@Parcelize
data class ContactModel(
    val code: String,
    val type: Type,
    val url: String?,
    val inactive: Boolean
) : Parcelable {

    /**
     * Each channel fixes the resources used to show it and to build the repeat-question dialog.
     * All three share the same actionName string.
     */
    enum class Type(
        @StringRes val actionName: Int,
        @DrawableRes val iconRes: Int,
        @DrawableRes val backgroundRes: Int,
        @StringRes val repeatQuestionDialogTitle: Int,
        @StringRes val repeatQuestionDialogPositiveText: Int
    ) {
        /**
         * backgroundRes comes from a second R class, while the other resources come from the core
         * R.
         */
        VK(
            actionName = R.string.contact_us_write,
            iconRes = R.drawable.ic_vkontakte,
            backgroundRes = ru.bruimafia.officialtickets.R.drawable.bg_contact_by_vk,
            repeatQuestionDialogTitle = R.string.dialog_you_had_wrote_us_in_vk,
            repeatQuestionDialogPositiveText = R.string.dialog_you_had_wrote_us_open_vk
        ),
        FACEBOOK(
            actionName = R.string.contact_us_write,
            iconRes = R.drawable.ic_facebook,
            backgroundRes = ru.bruimafia.officialtickets.R.drawable.bg_contact_by_facebook,
            repeatQuestionDialogTitle = R.string.dialog_you_had_wrote_us_in_fb,
            repeatQuestionDialogPositiveText = R.string.dialog_you_had_wrote_us_open_fb
        ),
        /**
         * Unlike the other channels, EMAIL also takes its icon from that second R class.
         */
        EMAIL(
            actionName = R.string.contact_us_write,
            iconRes = ru.bruimafia.officialtickets.R.drawable.ic_email,
            backgroundRes = ru.bruimafia.officialtickets.R.drawable.bg_contact_by_email,
            repeatQuestionDialogTitle = R.string.dialog_you_had_wrote_us_in_email,
            repeatQuestionDialogPositiveText = R.string.dialog_you_had_wrote_us_open_email
        )
    }
}
