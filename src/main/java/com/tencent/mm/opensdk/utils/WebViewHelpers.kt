package com.tencent.mm.opensdk.utils

import android.content.res.Configuration
import android.os.Build
import android.webkit.WebSettings

/**
 * App code kept under the WeChat SDK's package name (the SDK has no class of this name): WebView
 * helpers of the app's browsers.
 */
class WebViewHelpers {

    object NightMode {

        /**
         * Makes web pages follow the app's night mode: dark rendering in night mode, normal
         * otherwise. WebView's force-dark setting exists from Android 10; older WebViews keep
         * the page's own colours.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun applyDarkening(settings: WebSettings, configuration: Configuration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val isNight =
                    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                settings.forceDark = if (isNight) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
            }
        }
    }
}
