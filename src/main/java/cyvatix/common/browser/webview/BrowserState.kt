/*
 * Snapshot of a web view's back and forward availability, load progress and current address, where
 * url may be null.
 */
package cyvatix.common.browser.webview

data class BrowserState(
    val canGoBack: Boolean,
    val canGoForward: Boolean,
    val progress: Int,
    val url: String?
)
