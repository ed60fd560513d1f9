/*
 * Holds what the browser screen shows: whether the back and forward buttons are usable, the load
 * progress, the address and a title string resource.
 */
package cyvatix.common.browser

import androidx.annotation.StringRes

data class BrowserViewModel(
    val isBackButtonAvailable: Boolean,
    val isForwardButtonAvailable: Boolean,
    val progress: Int,
    val url: String,
    @StringRes val labelRes: Int
)
