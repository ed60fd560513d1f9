/*
 * Builds email intents for user feedback, filling in recipient, subject and body from locale,
 * profile and identification data. Both public entry points create a base intent and hand it to
 * fillEmailData. The chooser variant uses ACTION_SEND with a plain-text type wrapped in a chooser.
 * The direct variant uses ACTION_SENDTO with a mailto URI. When device information is requested,
 * the support token is added to the subject and a diagnostic block is appended to the body.
 */
package ru.cyvatix.utils.email

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import cyvatix.common.locale.LocaleRepository
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.core.R
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.source.DeviceDataProvider

class EmailIntentWrapper(
    deviceDataProvider: DeviceDataProvider,
    private val appBuildInfo: AppBuildInfo,
    private val profileStorage: ProfileStorage,
    private val userPrefs: UserIdentificationPrefs,
    private val localeRepository: LocaleRepository,
) : FeedbackEmailComposer {
    private val resources: Resources = deviceDataProvider.resources

    override fun prepareEmailIntent(
        chooserTitle: String,
        subject: String,
        address: String?,
        message: String?,
        shouldAttachDeviceInformation: Boolean
    ): Intent {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.setType("plain/text")
        val intent = fillEmailData(emailIntent, subject, address, message, shouldAttachDeviceInformation)
        return Intent.createChooser(intent, chooserTitle)
    }

    override fun prepareEmailIntentWithoutChooser(
        subject: String?,
        address: String?,
        message: String?,
        shouldAttachDeviceInformation: Boolean
    ): Intent =
        fillEmailData(
            emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                // The bare mailto URI limits resolution to email apps; the recipient comes from
                // EXTRA_EMAIL set in fillEmailData.
                data = Uri.parse("mailto:")
            },
            actualSubject = subject,
            actualAddress = address,
            actualMessage = message,
            shouldAttachDeviceInformation = shouldAttachDeviceInformation
        )

    fun fillEmailData(
        emailIntent: Intent,
        actualSubject: String?,
        actualAddress: String?,
        actualMessage: String?,
        shouldAttachDeviceInformation: Boolean
    ): Intent {
        // With no explicit address, Russian-language users get the Russian support address and all
        // others the general one.
        val address = actualAddress ?: if ("ru" == localeRepository.getCurrentLanguage()) {
            "android-ru@support.example"
        } else {
            "android@support.example"
        }
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))

        // Appends region, platform and support token in parentheses; a null subject becomes empty
        // first, giving for example " (RU:ANDROID:token)". Without device info, a null subject is
        // put as is.
        val subject = if (shouldAttachDeviceInformation) {
            "${actualSubject.orEmpty()} (${localeRepository.getCurrentRegion()}:ANDROID:${userPrefs.getToken()})"
        } else {
            actualSubject
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        var message: String = actualMessage ?: ""

        if (shouldAttachDeviceInformation) {
            val userId = profileStorage.getUserId()
            // An empty user id adds only a newline, so no ID line appears in the body.
            val userIdText = if (userId.isEmpty()) {
                "\n"
            } else {
                "Skytrip User ID: $userId\n\n"
            }

            message += buildString {
                append("\n\n\n")
                append(resources.getString(R.string.text_mail_info_message))
                append("\n")
                append("Device: ")
                append(Build.MODEL)
                append('\n')
                append("Android version: ")
                append(Build.VERSION.RELEASE)
                append('\n')
                append("Application version: ")
                append(appBuildInfo.versionName)
                append(" \n")
                append("Support ID: ")
                append(userPrefs.getToken())
                append('\n')
                append(userIdText)
            }
        }

        // A message that is null, empty or only whitespace leaves EXTRA_TEXT unset. With device
        // info attached, the body is never blank.
        if (message.isNotBlank()) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
        }
        return emailIntent
    }
}
