/*
 * Banner view state that carries the params of a media banner.
 */
package cyvatix.flights.search.results.banner.presentation

import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams

data class MediaBannerViewState(val params: MediaBannerParams) : BannerViewState()
