/*
 * Web view that sets itself up for zoomable, script-enabled pages and reports page, progress and
 * error events as BrowserAction values, each holding a fresh BrowserState. Both private client
 * classes push into the one BehaviorRelay that the view owns. The creation event is pushed during
 * construction, and because the relay replays its latest value, a late subscriber still gets it.
 */
package cyvatix.common.browser.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import cyvatix.common.browser.webview.BrowserAction.OnPageFinished
import cyvatix.common.browser.webview.BrowserAction.OnPageStarted
import cyvatix.common.browser.webview.BrowserAction.OnProgressChanged
import cyvatix.common.browser.webview.BrowserAction.OnReceivedError
import cyvatix.common.browser.webview.BrowserAction.OnReceivedSslError
import cyvatix.common.browser.webview.BrowserAction.OnViewCreated
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.tencent.mm.opensdk.utils.WebViewHelpers

@SuppressLint("SetJavaScriptEnabled, ViewConstructor")
class BrowserWebView(
    context: Context
) : WebView(context) {

    private var targetUrl: String? = null

    /**
     * Keep this declared above the init block. Kotlin runs property initializers and init blocks
     * in source order, so otherwise the clients and the first accept would get null.
     */
    val viewActionsStream: BehaviorRelay<BrowserAction> = BehaviorRelay.create()

    init {
        with(settings) {
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            setSupportMultipleWindows(false)
        }
        webChromeClient = BrowserWebChromeClient(viewActionsStream)
        webViewClient = BrowserWebViewClient(viewActionsStream)

        // Sent after both clients are set. Before any load, the snapshot's url may be null.
        viewActionsStream.accept(OnViewCreated(browserState()))
    }

    override fun loadUrl(url: String) {
        // Don't load the same requested URL twice
        if (url == targetUrl) return
        super.loadUrl(url)
        // targetUrl only changes through this overload, and in-page navigation leaves it as it is.
        // So loadUrl("a"), then a link click, then loadUrl("a") again does nothing, while
        // loadUrl("a"), loadUrl("b"), loadUrl("a") loads all three.
        targetUrl = url
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applied again on every attach, using the current resources configuration.
        WebViewHelpers.NightMode.applyDarkening(settings, resources.configuration)
    }

    private class BrowserWebViewClient(
        private val viewActionsStream: Relay<BrowserAction>
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            viewActionsStream.accept(OnPageFinished(view.browserState()))
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewActionsStream.accept(OnPageStarted(view.browserState()))
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // This overload also fires when a subresource fails, not only the main page, so one
            // page load can send several error actions.
            viewActionsStream.accept(OnReceivedError(view.browserState()))
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The default implementation cancels the request, so a page with a certificate error
            // is not shown; the action is still sent.
            super.onReceivedSslError(view, handler, error)
            viewActionsStream.accept(OnReceivedSslError(view.browserState()))
        }
    }

    private class BrowserWebChromeClient(
        private val viewActionsStream: Relay<BrowserAction>
    ) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Takes progress from the view's own property instead of using newProgress, and does
            // not call super.
            viewActionsStream.accept(OnProgressChanged(view.browserState()))
        }
    }

    companion object {
        fun WebView.browserState() = BrowserState(canGoBack(), canGoForward(), progress, url)
    }
}
