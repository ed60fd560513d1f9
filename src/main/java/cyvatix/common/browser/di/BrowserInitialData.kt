package cyvatix.common.browser.di

import androidx.annotation.StringRes

/**
 * The page to open and the title shown above it; labelRes must be a string resource ID.
 */
data class BrowserInitialData(
    val url: String,
    @StringRes val labelRes: Int
)
