/*
 * Web view that shows a media banner through its own MediaBannerWebViewClient. JavaScript and DOM
 * storage are on, while caching, zoom and scroll bars are off. destroy() tears down pending checks
 * and content before the platform destroy, and each attach applies night-mode darkening from the
 * current configuration.
 */
package cyvatix.flights.ads.mediabanner

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.tencent.mm.opensdk.utils.WebViewHelpers

@SuppressLint("SetJavaScriptEnabled")
class MediaBannerWebView(context: Context) : WebView(context) {

    val webViewClient = MediaBannerWebViewClient()

    init {
        with(settings) {
            builtInZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            displayZoomControls = false
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            setSupportZoom(false)
        }
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false

        webChromeClient = WebChromeClient()
        setWebViewClient(webViewClient)
    }

    override fun destroy() {
        // Drops pending slow-ad checks first so none fires on a destroyed view; loading a blank
        // page stops the banner before history and cache are cleared.
        webViewClient.slowAdCheckHandler.removeCallbacksAndMessages(null)
        loadUrl("about:blank")
        clearHistory()
        clearCache(true)
        onPause()
        removeAllViews()
        destroyDrawingCache()
        super.destroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WebViewHelpers.NightMode.applyDarkening(settings, resources.configuration)
    }
}
