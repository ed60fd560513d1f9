/*
 * Tracks whether a banner page loaded in a WebView can be shown, and reports ad taps. When a page
 * finishes loading, its HTML is read back and checked for marker strings. Slow ads are then polled
 * once a second through CheckLoadingStateCallback, which writes loadingState on the client it
 * holds. Taps reach subscribers of clicksStream when the page navigates to the click URL.
 */
package cyvatix.flights.ads.mediabanner

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jakewharton.rxrelay2.PublishRelay

class MediaBannerWebViewClient : WebViewClient() {

    enum class LoadingState {
        INITIAL,
        LOADING,
        READY_TO_DISPLAY,
        CONTENT_ERROR,
        TIMEOUT_ERROR
    }

    /**
     * Written from JavaScript callbacks and posted runnables, so it is read as a snapshot of the
     * latest result.
     */
    var loadingState: LoadingState = LoadingState.INITIAL

    val clicksStream: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Bound to the main looper so the delayed re-checks call the WebView on the UI thread.
     */
    val slowAdCheckHandler = Handler(Looper.getMainLooper())

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)

        // The result arrives as a JSON-encoded string, so the marker checks below match quoted
        // HTML text.
        webView.evaluateJavascript(
            "(function()" +
                "{return document.documentElement.outerHTML})();"
        ) { htmlBody ->
            if (htmlBody.contains("valid-cyvatix-ad")) {
                // Pages without the slow marker are ready at once. Slow pages start polling at
                // attempt 1.
                if (!htmlBody.contains("cyvatix-slow-ad")) {
                    loadingState = LoadingState.READY_TO_DISPLAY
                } else {
                    webView.evaluateJavascript(
                        "window.cyvatix_ad_loaded;",
                        CheckLoadingStateCallback(this, 1, webView)
                    )
                }
            } else {
                loadingState = LoadingState.CONTENT_ERROR
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url == "cyvatix://click_ad") {
            clicksStream.accept(Unit)
        }
        // Returning true for every URL keeps all navigation out of the WebView. Only the click URL
        // is turned into an event.
        return true
    }

    companion object {
        /**
         * The quotes are needed because evaluateJavascript returns the string value JSON-encoded.
         */
        private const val AD_LOADED = "\"loaded\""
        private const val AD_LOADING_CHECK_SCRIPT = "window.cyvatix_ad_loaded;"
        private const val MAX_LOADING_ATTEMPTS = 15
        private const val DELAY = 1000L
    }

    // Polls the page for the "loaded" flag of a slow ad, giving up after MAX_LOADING_ATTEMPTS tries
    private class CheckLoadingStateCallback(
        private val client: MediaBannerWebViewClient,
        private val currentAttempt: Int,
        private val webView: WebView
    ) : ValueCallback<String> {

        override fun onReceiveValue(value: String) {
            if (value == AD_LOADED) {
                client.loadingState = LoadingState.READY_TO_DISPLAY
            } else if (currentAttempt >= MAX_LOADING_ATTEMPTS) {
                client.loadingState = LoadingState.TIMEOUT_ERROR
            } else {
                client.loadingState = LoadingState.LOADING
                client.slowAdCheckHandler.postDelayed(
                    {
                        webView.evaluateJavascript(
                            AD_LOADING_CHECK_SCRIPT,
                            CheckLoadingStateCallback(client, currentAttempt + 1, webView)
                        )
                    },
                    DELAY
                )
            }
        }
    }
}
