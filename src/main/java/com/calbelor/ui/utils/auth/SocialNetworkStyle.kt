/*
 * Gives each social sign-in option a background color, a text color and an icon, all as resource
 * ids that a Context must resolve. It also turns a lowercase network code into its style.
 */
package com.calbelor.ui.utils.auth

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.cyvatix.core.R

enum class SocialNetworkStyle(
    @ColorRes val backgroundColor: Int,
    @ColorRes private val textColor: Int,
    @DrawableRes val icon: Int
) {
    /**
     * All branded entries put white text on the brand color.
     */
    FACEBOOK(
        R.color.hl_social_network_facebook,
        android.R.color.white,
        R.drawable.hl_ic_social_network_facebook
    ),
    GOOGLE(
        R.color.hl_social_network_google,
        android.R.color.white,
        R.drawable.hl_ic_social_network_google
    ),
    LINE(
        R.color.hl_social_network_line,
        android.R.color.white,
        R.drawable.hl_ic_social_network_line
    ),
    MAIL_RU(
        R.color.hl_social_network_mail_ru,
        android.R.color.white,
        R.drawable.hl_ic_social_network_mail_ru
    ),
    OK(
        R.color.hl_social_network_ok,
        android.R.color.white,
        R.drawable.hl_ic_social_network_ok
    ),
    TWITTER(
        R.color.hl_social_network_twitter,
        android.R.color.white,
        R.drawable.hl_ic_social_network_twitter
    ),
    VK(
        R.color.hl_social_network_vk,
        android.R.color.white,
        R.drawable.hl_ic_social_network_vk
    ),
    WECHAT(
        R.color.hl_social_network_wechat,
        android.R.color.white,
        R.drawable.hl_ic_social_network_wechat
    ),
    /**
     * OTHER reverses the scheme, with gray text on a white background.
     */
    OTHER(
        android.R.color.white,
        R.color.gray_797A7C,
        R.drawable.hl_ic_social_network_other
    );

    /**
     * Because the companion is named Factory, callers can use either SocialNetworkStyle.fromCode
     * or SocialNetworkStyle.Factory.fromCode.
     */
    companion object Factory {
        /**
         * Codes must match exactly in lowercase, so fromCode("mail_ru") returns MAIL_RU.
         * "Facebook", "MAIL_RU" or an empty string throw IllegalArgumentException, so callers must
         * validate codes or catch the exception.
         */
        fun fromCode(code: String): SocialNetworkStyle {
            return when (code) {
                "facebook" -> FACEBOOK
                "google" -> GOOGLE
                "line" -> LINE
                "mail_ru" -> MAIL_RU
                "ok" -> OK
                "twitter" -> TWITTER
                "vk" -> VK
                "wechat" -> WECHAT
                "other" -> OTHER
                else -> throw IllegalArgumentException("Unknown social network: $code")
            }
        }
    }
}
