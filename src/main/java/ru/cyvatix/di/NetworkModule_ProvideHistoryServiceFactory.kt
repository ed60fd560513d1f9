/*
 * Backs two bindings with one Factory: classId 0 builds a HistoryService from an ApiPathProvider's
 * application path and an OkHttpClient, and classId 1 returns an agency-filters picker interactor
 * picked by isSearchV2Enabled. The public constructor used fixes classId, and each get call asks
 * its providers again rather than keeping a result.
 */
package ru.cyvatix.di

import cyvatix.flights.search.engine.isSearchV2Enabled

import cyvatix.flights.search.filters.presentation.agencies.picker.AgencyFiltersPickerContract
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.history.HistoryService
import ru.cyvatix.api.history.HistoryServiceFactory
import ru.cyvatix.screen.flightinfo.view.mapper.FlightAmenitiesDetailsMapper

// classId selects which binding this shared factory provides
class NetworkModule_ProvideHistoryServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val apiPathProvider: Provider<*>,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  /**
   * Passing a FlightAmenitiesDetailsMapper selects classId 1, where the two provider fields hold
   * the two interactor implementations instead of a path provider and a client.
   */
  constructor(
    module: FlightAmenitiesDetailsMapper,
    apiPathProvider: Provider<*>,
    okHttpClientProvider: Provider<*>
  ) : this(1, module, apiPathProvider, okHttpClientProvider)

  constructor(
    module: NetworkModule,
    apiPathProvider: Provider<*>,
    okHttpClientProvider: Provider<*>
  ) : this(0, module, apiPathProvider, okHttpClientProvider)

  override fun get(): Any {
    // For classId 1 the search-v2 flag is read on every get call, not at construction.
    return when (classId) {
      0 -> {
        val apiPathProvider = apiPathProvider.get() as ApiPathProvider
        val okHttpClientProvider = okHttpClientProvider.get() as OkHttpClient
        val service: HistoryService =
          HistoryServiceFactory.create(apiPathProvider.applicationPath, okHttpClientProvider)
        service
      }
      else -> {
        // The first provider is the v1 implementation, the second one the v2 implementation
        (if (isSearchV2Enabled()) okHttpClientProvider else apiPathProvider).get()
          as AgencyFiltersPickerContract.Interactor
      }
    }
  }
}
