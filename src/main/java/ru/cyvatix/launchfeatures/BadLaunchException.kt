package ru.cyvatix.launchfeatures

import androidx.annotation.StringRes
import ru.cyvatix.core.R

/**
 * The app was launched with a link or intent it cannot turn into a screen. [messageRes] is the
 * text to show the user.
 */
class BadLaunchException : Exception {

    @StringRes
    val messageRes: Int

    constructor(message: String, @StringRes messageRes: Int) : super(message) {
        this.messageRes = messageRes
    }

    constructor(message: String, cause: Throwable) : super(message, cause) {
        this.messageRes = R.string.bad_launch_error
    }
}
