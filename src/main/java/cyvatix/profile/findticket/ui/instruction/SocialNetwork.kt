/*
 * Maps each supported social network to a display name string, an icon drawable and a background
 * color from the core module's resources. The enum is internal, so it cannot be used outside this
 * module.
 */
package cyvatix.profile.findticket.ui.instruction

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cyvatix.core.R

internal enum class SocialNetwork (
    @StringRes val nameStringRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val backgroundRes: Int
) {
    VK(R.string.vkontakte, R.drawable.ic_vkontakte, R.color.social_vk_500),
    FACEBOOK(R.string.facebook, R.drawable.ic_facebook, R.color.social_fb_500),
    TELEGRAM(R.string.telegram, R.drawable.ic_telegram, R.color.social_telegram_500),
    OK(R.string.ok_social, R.drawable.ic_odnoklassniki, R.color.social_ok_500),
    VIBER(R.string.viber, R.drawable.ic_viber, R.color.social_viber_500),
    /**
     * Unlike the other entries, this one pairs a colored icon with a plain white background.
     */
    INSTAGRAM(R.string.instagram, R.drawable.ic_instagram_colored, R.color.white),
    WHATSAPP(R.string.whatsapp, R.drawable.ic_whatsapp, R.color.social_whatsapp_500)
}
