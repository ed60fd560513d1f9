/*
 * Builds email intents for sending feedback, optionally with device details appended to the body.
 * Both public entry points create a bare send intent and pass it to fillEmailData, which sets the
 * recipient, subject and body. Only prepareEmailIntent wraps the result in a chooser. The device
 * block comes from getDeviceInfo, which calls getIPAddresses, and a failure in either yields an
 * empty string instead of an exception.
 */
package com.calbelor.core.email.composer

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import ru.cyvatix.core.R
import timber.log.Timber

class FeedbackEmailComposerImpl(
    private val app: Application,
    private val token: String
) : FeedbackEmailComposer {

    override fun prepareEmailIntent(
        chooserTitle: String,
        subject: String,
        email: String?,
        message: String?,
        includeDeviceInfo: Boolean
    ): Intent {
        val pureMailIntent = Intent(Intent.ACTION_SEND).apply { type = "plain/text" }
        fillEmailData(pureMailIntent, subject, email, message, includeDeviceInfo)
        return Intent.createChooser(pureMailIntent, chooserTitle)
    }

    override fun prepareEmailIntentWithoutChooser(
        subject: String?,
        email: String?,
        message: String?,
        includeDeviceInfo: Boolean
    ): Intent {
        // ACTION_SENDTO with a mailto: URI matches only apps that handle the mailto scheme, and
        // the intent is returned without a chooser.
        val pureMailIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
        return fillEmailData(pureMailIntent, subject, email, message, includeDeviceInfo)
    }

    fun fillEmailData(
        intent: Intent,
        subject: String?,
        email: String?,
        message: String?,
        includeDeviceInfo: Boolean
    ) = intent.apply {
        // A null email falls back to a support address picked by the default locale:
        // Russian-language devices get the RU address, all others the general one.
        val addresses = email ?: if (Locale.getDefault().language == "ru") {
            SUPPORT_EMAIL_RU
        } else {
            SUPPORT_EMAIL
        }
        putExtra(Intent.EXTRA_EMAIL, arrayOf(addresses))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        val text = StringBuilder(message.orEmpty()).apply {
            if (includeDeviceInfo) {
                append(getDeviceInfo())
            }
        }.toString()
        // With a null message and includeDeviceInfo false, the text is empty, so no EXTRA_TEXT is
        // added.
        if (text.isNotBlank()) {
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }

    private fun getDeviceInfo(): String {
        // getPackageInfo throws if the package is not found; that and any other exception is
        // logged and an empty string is returned, so the email can still be built.
        try {
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            val deviceInfo = "\n\n\n${app.getString(R.string.hl_about_mail_info)}" +
                "\nDevice: ${Build.MODEL}" +
                "\nAndroid version: ${Build.VERSION.RELEASE}" +
                "\nApplication version: ${packageInfo.versionName}" +
                "\nToken: $token" +
                "\nIP: ${getIPAddresses()}\n\n"

            return deviceInfo
        } catch (e: Exception) {
            Timber.e(e)
        }
        return ""
    }

    fun getIPAddresses(): String {
        return try {
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .flatMap { Collections.list(it.inetAddresses) }
                .filterIsInstance<Inet4Address>()
                .filterNot { it.isLoopbackAddress }
                .map(Inet4Address::getHostAddress)
                .toString()
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        private const val SUPPORT_EMAIL_RU = "android-ru@mail.example"
        private const val SUPPORT_EMAIL = "android@mail.example"
    }
}
