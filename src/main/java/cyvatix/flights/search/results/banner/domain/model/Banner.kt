/*
 * Models the results banner as either a media banner with its params or the single AdMob banner.
 */
package cyvatix.flights.search.results.banner.domain.model

import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams

sealed class Banner {
    data class MediaBanner(val params: MediaBannerParams) : Banner()
    object AdMobBanner : Banner()
}
