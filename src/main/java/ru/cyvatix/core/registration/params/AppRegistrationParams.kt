package ru.cyvatix.core.registration.params

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.cyvatix.core.utils.CoreCyvatixUtils

/**
 * What the app tells about itself when it registers: the install date (UTC, "yyyy-MM-dd+HH:mm:ss"),
 * the device (manufacturer_model) and the Android version.
 */
open class AppRegistrationParams(context: Context?) {

    var dateOfInstall: String? = null
    var device: String? = null
    var osVersion: String? = null

    init {
        val installTime = CoreCyvatixUtils.getAppInstallDate(context) ?: 0L
        dateOfInstall = SimpleDateFormat("yyyy-MM-dd+HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("Etc/UTC") }
            .format(Date(installTime))
        val manufacturer: String? = Build.MANUFACTURER
        val model: String? = Build.MODEL
        device = if (manufacturer == null || model == null) "android" else "${manufacturer}_$model"
        osVersion = Build.VERSION.RELEASE
    }
}
