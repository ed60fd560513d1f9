package ru.cyvatix.core.utils

import android.content.Context
import java.util.Locale

object CoreDefined {
    private const val CYVATIX_PACKAGE_NAME = "ru.cyvatix"
    private const val IXDELIA_PACKAGE_NAME = "com.ixdelia"
    private const val APP_CYVATIX = "cyvatix"
    private const val APP_IXDELIA = "ixdelia"
    private const val SDK = "sdk"
    const val OS_TYPE = "android"

    fun getDomain(context: Context): String {
        val domain = if (isCyvatix(context)) APP_CYVATIX else APP_IXDELIA
        // Uses the default locale's country code, lowercased, so a device set to en_US yields
        // "ixdelia.us". Any package other than the Cyvatix one gets the ixdelia prefix.
        val lang = Locale.getDefault().country.toLowerCase()
        return "$domain.$lang"
    }

    fun getHost(context: Context): String {
        val deviceType = "${DeviceInfoUtils.getDeviceTypeName(context)}.$OS_TYPE"
        val domain = getDomain(context)
        // An embedding app gets an extra "sdk" label, as in "<type>.android.sdk.ixdelia.de".
        return if (isSDK(context)) "$deviceType.$SDK.$domain" else "$deviceType.$domain"
    }

    fun isCyvatix(context: Context): Boolean {
        val packageName: String? = context.packageName
        return !packageName.isNullOrEmpty() && packageName == CYVATIX_PACKAGE_NAME
    }

    fun isIxdeLia(context: Context): Boolean {
        val packageName: String? = context.packageName
        return !packageName.isNullOrEmpty() && packageName == IXDELIA_PACKAGE_NAME
    }

    /**
     * True for any package not exactly matching either name, including a null or empty one.
     */
    fun isSDK(context: Context): Boolean = !isCyvatix(context) && !isIxdeLia(context)
}
