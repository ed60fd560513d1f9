/*
 * Sealed base type for banner view states, which MediaBannerViewState extends.
 */
package cyvatix.flights.search.results.banner.presentation

sealed class BannerViewState
