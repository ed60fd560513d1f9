/*
 * Provides one of two objects, depending on which public constructor made the factory. With
 * classId 0 it provides a MobileTrackingService over the injected OkHttpClient. With classId 1 it
 * provides a LegacyTransferMapper built from visa-required and recheck-baggage hint detectors.
 */
package ru.cyvatix.di

import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTransferMapper
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.mobiletracking.MobileTrackingApi
import ru.cyvatix.api.mobiletracking.MobileTrackingService

// classId selects which binding this shared factory provides
class NetworkModule_ProvideMobileTrackingServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  /**
   * For classId 1 the okHttpClientProvider field yields the visa detector, and the module, cast to
   * Provider, yields the recheck-baggage detector.
   */
  constructor(okHttpClientProvider: Provider<*>, module: Provider<*>) : this(1, module, okHttpClientProvider)

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val okHttpClientProvider = okHttpClientProvider.get() as OkHttpClient
        val service: MobileTrackingService = MobileTrackingApi.getService(okHttpClientProvider)
        service
      }
      else -> {
        // A provider that yields the wrong type fails at these casts with a ClassCastException
        // when get runs, not at construction.
        val visaDetector = okHttpClientProvider.get() as VisaRequiredHintDetector
        val recheckBaggageDetector = (module as Provider<*>).get() as RecheckBaggageHintDetector
        LegacyTransferMapper(visaDetector, recheckBaggageDetector)
      }
    }
  }
}
