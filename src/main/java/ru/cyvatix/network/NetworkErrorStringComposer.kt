/*
 * Resolves an error message resource via the provider's application, or an empty string when it is
 * null.
 */
package ru.cyvatix.network

import androidx.annotation.StringRes

import ru.cyvatix.source.DeviceDataProvider

class NetworkErrorStringComposer(@JvmField val dataProvider: DeviceDataProvider) {
    fun getErrorMessage(@StringRes messageId: Int, e: Throwable?): String {
        return dataProvider.application?.getString(messageId) ?: ""
    }
}
