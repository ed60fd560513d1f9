package cyvatix.flights.search.bannerconfiguration.impl.di

/**
 * Dagger module of the banner configuration feature; the app graph builds its bindings itself,
 * the module is only handed in.
 */
class BannerConfigurationFeatureModule
