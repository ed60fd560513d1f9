/*
 * Serves two bindings from one Factory: classId 0 wraps the provided OkHttpClient in a
 * MinPricesServiceImpl, and classId 1 assembles a LegacyTicketSegmentMapper from a transfer mapper
 * and a flight mapper.
 */
package ru.cyvatix.di

import cyvatix.explore.shared.minprices.MinPricesServiceImpl
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyFlightMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketSegmentMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTransferMapper
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

// classId selects which binding this shared factory provides
class NetworkModule_ProvideMinPricesServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  /**
   * With classId 1 the okHttpClientProvider field yields the LegacyTransferMapper and the module
   * Provider yields the LegacyFlightMapper.
   */
  constructor(okHttpClientProvider: Provider<*>, module: Provider<*>) : this(1, module, okHttpClientProvider)

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val okHttpClientProvider = okHttpClientProvider.get() as OkHttpClient
        // The client is passed straight to the implementation with no further setup here.
        MinPricesServiceImpl(okHttpClientProvider)
      }
      else -> {
        val transferMapper = okHttpClientProvider.get() as LegacyTransferMapper
        val flightMapper = (module as Provider<*>).get() as LegacyFlightMapper
        LegacyTicketSegmentMapper(transferMapper, flightMapper)
      }
    }
  }
}
