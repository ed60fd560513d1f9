/*
 * Builds the licence page URL from the app's API path and the default locale, so the URL ends like
 * licence.html?locale=en_US.
 */
package ru.cyvatix.api

import java.util.Locale

class LicenseUrlProvider(private val apiPathProvider: ApiPathProvider) {

    fun url(): String {
        return StringBuilder("https://mobile-info.example/v1/android/")
            .append(apiPathProvider.getApplicationPath())
            .append("/licence.html?locale=")
            .append(Locale.getDefault().toString())
            .toString()
    }
}
