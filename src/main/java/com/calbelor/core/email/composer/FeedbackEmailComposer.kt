package com.calbelor.core.email.composer

import android.content.Intent

/**
 * Builds intents that open a mail app with a feedback letter, optionally with device details.
 */
interface FeedbackEmailComposer {
    fun prepareEmailIntent(chooserTitle: String, subject: String, email: String?, message: String?, includeDeviceInfo: Boolean): Intent

    fun prepareEmailIntentWithoutChooser(subject: String?, email: String?, message: String?, includeDeviceInfo: Boolean): Intent

}
