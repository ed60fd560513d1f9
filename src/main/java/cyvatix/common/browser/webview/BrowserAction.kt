/*
 * Tags each browser event with the BrowserState read when it fired. state is nullable, but every
 * action built in BrowserWebView gets a non-null snapshot from browserState().
 */
package cyvatix.common.browser.webview

sealed class BrowserAction {
    abstract val state: BrowserState?

    data class OnViewCreated(override val state: BrowserState?) : BrowserAction()
    data class OnPageStarted(override val state: BrowserState?) : BrowserAction()
    data class OnPageFinished(override val state: BrowserState?) : BrowserAction()
    data class OnProgressChanged(override val state: BrowserState?) : BrowserAction()
    data class OnReceivedError(override val state: BrowserState?) : BrowserAction()
    data class OnReceivedSslError(override val state: BrowserState?) : BrowserAction()
}
