package ru.cyvatix.api.subscriptions.params

import com.google.gson.annotations.SerializedName
import cyvatix.common.locale.LocaleUtil

/**
 * Sets the locale and currency the push notifications of a device are written in.
 */
class NotificationSettingsUpdateParams(
    token: String,
    @SerializedName("currency_code") val currencyCode: String,
) : SignatureParams(token) {
    @SerializedName("locale")
    val locale: String = LocaleUtil.getServerSupportedLocale()
}
