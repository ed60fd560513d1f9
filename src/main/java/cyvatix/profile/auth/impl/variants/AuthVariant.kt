/*
 * Maps each supported sign-in provider to the string, icon and background resources that style its
 * button, plus an optional text colour. The adapter picks a constant from a provider key and reads
 * these fields while binding a row.
 */
package cyvatix.profile.auth.impl.variants

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cyvatix.core.R

enum class AuthVariant(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val textColorRes: Int? = null,
) {
    /**
     * Title and icon come from the core resource class, while background and text colour come from
     * the app's own resource class.
     */
    GOOGLE(
        R.string.google,
        R.drawable.ic_google,
        ru.bruimafia.officialtickets.R.drawable.bg_google_auth_button,
        ru.bruimafia.officialtickets.R.color.google_auth_button_text_color
    ),
    FACEBOOK(
        R.string.facebook,
        R.drawable.ic_facebook,
        ru.bruimafia.officialtickets.R.drawable.bg_facebook_auth_button
    ),
    TWITTER(
        R.string.twitter,
        R.drawable.ic_twitter,
        ru.bruimafia.officialtickets.R.drawable.bg_twitter_auth_button
    ),
    VK(
        R.string.vk,
        R.drawable.ic_vkontakte,
        ru.bruimafia.officialtickets.R.drawable.bg_vk_auth_button
    ),
    OK(
        R.string.ok_social,
        R.drawable.ic_odnoklassniki,
        ru.bruimafia.officialtickets.R.drawable.bg_ok_auth_button
    ),
    MAIL_RU(
        R.string.mail_social,
        R.drawable.ic_mail,
        ru.bruimafia.officialtickets.R.drawable.bg_mail_ru_auth_button
    ),
    LINE(
        R.string.line,
        R.drawable.ic_line,
        ru.bruimafia.officialtickets.R.drawable.bg_line_auth_button
    ),
    WE_CHAT(
        R.string.wechat,
        R.drawable.ic_wechat,
        ru.bruimafia.officialtickets.R.drawable.bg_we_chat_auth_button
    )
}
