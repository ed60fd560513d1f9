package cyvatix.flights.search.results.banner.di

/**
 * Handed to the app graph for the banner feature; nothing is read from it.
 */
class BannerExternalDependencies
