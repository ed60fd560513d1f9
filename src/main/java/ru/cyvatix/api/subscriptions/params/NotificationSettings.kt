/*
 * Notification settings body that pairs a currency code with a locale.
 */
package ru.cyvatix.api.subscriptions.params

import cyvatix.common.locale.LocaleUtil
import com.google.gson.annotations.SerializedName

class NotificationSettings(
    @SerializedName("currency_code")
    val currencyCode: String
) {
    /**
     * Fixed at construction and serialized as "locale".
     */
    val locale: String = LocaleUtil.getServerSupportedLocale()
}
