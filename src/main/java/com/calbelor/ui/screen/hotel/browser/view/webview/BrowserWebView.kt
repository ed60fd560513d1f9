/*
 * Builds a WebView that loads the model's link as soon as it is constructed and reports its
 * loading lifecycle as events. The view client and the chrome client push into the same
 * BehaviorRelay. Subscribers to eventStream therefore get PageLoadingEvent and
 * LoadingProgressEvent values mixed together and must filter them by type. The relay replays its
 * latest value, so a late subscriber still sees the most recent event.
 */
package com.calbelor.ui.screen.hotel.browser.view.webview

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
import com.jakewharton.rxrelay2.BehaviorRelay
import com.tencent.mm.opensdk.utils.WebViewHelpers

@SuppressLint("ViewConstructor")
class BrowserWebView(context: Context?, webViewModel: WebViewModel) : WebView(context) {

    /**
     * Typed as Any so both event families can share one stream; a relay never terminates, so
     * errors arrive as events rather than as stream failures.
     */
    val eventStream = BehaviorRelay.create<Any>()

    init {
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
        }
        // The clients are installed before loadUrl, so the start, progress and finish events of
        // the first page reach eventStream.
        webViewClient = BrowserWebViewClient(eventStream)
        webChromeClient = BrowserWebChromeClient(eventStream)

        loadUrl(webViewModel.link)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so re-attaching the view applies it again against the current
        // configuration.
        WebViewHelpers.NightMode.applyDarkening(settings, resources.configuration)
    }

    class BrowserWebViewClient(private val eventStream: BehaviorRelay<Any>) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            eventStream.accept(PageLoadingEvent.OnFinished(url))
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            eventStream.accept(PageLoadingEvent.OnStarted)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            eventStream.accept(PageLoadingEvent.OnError)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // super still runs the platform's default handling, which cancels the load; the event
            // only reports that the error happened.
            super.onReceivedSslError(view, handler, error)
            eventStream.accept(PageLoadingEvent.OnSslError)
        }

    }

    class BrowserWebChromeClient(private val eventStream: BehaviorRelay<Any>) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, progress: Int) {
            // Progress is forwarded unchanged, in the 0 to 100 range that WebChromeClient reports.
            eventStream.accept(LoadingProgressEvent(progress))
        }

    }

    data class LoadingProgressEvent(val progress: Int)

    /**
     * OnFinished carries the URL; the other cases are singletons, so consumers match them with
     * `is` or by identity.
     */
    sealed class PageLoadingEvent {
        data class OnFinished(val url: String) : PageLoadingEvent()
        object OnStarted : PageLoadingEvent()
        object OnError : PageLoadingEvent()
        object OnSslError : PageLoadingEvent()
    }

}
