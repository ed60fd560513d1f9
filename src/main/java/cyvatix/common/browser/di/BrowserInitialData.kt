package cyvatix.common.browser.di

import androidx.annotation.StringRes

/**
 * url may be null; labelRes must be a string resource ID.
 */
data class BrowserInitialData(
    val url: String?,
    @StringRes val labelRes: Int
)
