package cyvatix.flights.search.results.banner.di

/**
 * Dagger module of the banner feature; its only binding, the data source, takes no arguments.
 */
class BannerModule
