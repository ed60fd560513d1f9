package cyvatix.flights.search.results.banner.presentation

/**
 * An ad network banner; it needs no data of its own.
 */
object AdMobBannerViewState : BannerViewState()
