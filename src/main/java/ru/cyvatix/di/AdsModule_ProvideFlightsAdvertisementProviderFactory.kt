package ru.cyvatix.di

import cyvatix.common.ads.api.AdvertisementProvider
import cyvatix.flights.ads.core.FlightsAdvertisementProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Wraps the app's advertisement provider into the flights one, which types the ads by placement.
 * Each call builds a new wrapper; the graph memoizes it.
 */
class AdsModule_ProvideFlightsAdvertisementProviderFactory(
    private val advertisementProvider: Provider<AdvertisementProvider>
) : Factory<FlightsAdvertisementProvider> {

    override fun get(): FlightsAdvertisementProvider =
        FlightsAdvertisementProvider(advertisementProvider.get())
}
