package cyvatix.flights.ads.mediabanner

import android.content.Context
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the banner pages loaded ahead of display: one web view per banner params, created with
 * the application context so they outlive the screens that show them.
 */
class MediaBannerWebPageLoader(
    val context: Context
) {
    val webViewPool: MutableMap<MediaBannerParams, MediaBannerWebView> = ConcurrentHashMap()
}
