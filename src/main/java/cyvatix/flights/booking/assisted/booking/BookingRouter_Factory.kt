/*
 * Builds one of four objects depending on classId, taking its constructor arguments from the three
 * stored sources and casting each to the type that constructor needs. The field names fit only the
 * BookingRouter case; for other ids the same slots carry mapper, config or search dependencies.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.common.navigation.AppRouter
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.ticket.adapter.v1.TicketDataMapper
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketItineraryMapper
import cyvatix.flights.search.ticket.adapter.v1.features.offer.TicketOfferMapper
import cyvatix.flights.search.ticket.adapter.v1.features.places.AirportsExtractor
import cyvatix.profile.auth.api.AuthRouter
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.di.CalbelorSdkModule
import com.calbelor.sdk.engine.SearchEngine
import com.calbelor.sdk.impl.SearchRepositoryImpl
import com.ixdelia.utils.resources.StringProvider
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.abtests.AbTestRepositoryImpl

class BookingRouter_Factory : Factory<Any> {
  // Selects which object this factory builds
  private val classId: Int

  // Either a Provider or, for classId 3, the CalbelorSdkModule
  private val stringsProvider: Any

  /**
   * Supplies the first constructor argument in every branch of get().
   */
  private val appRouterProvider: Provider<*>

  /**
   * Supplies the second constructor argument in every branch of get().
   */
  private val authRouterProvider: Provider<*>

  constructor(
    appRouterProvider: Provider<*>,
    authRouterProvider: Provider<*>,
    stringsProvider: Provider<*>,
    classId: Int
  ) {
    this.classId = classId
    this.appRouterProvider = appRouterProvider
    this.authRouterProvider = authRouterProvider
    this.stringsProvider = stringsProvider
  }

  /**
   * Fixes classId at 3, which get() sends to its else branch; that branch reads only the first two
   * providers.
   */
  constructor(
    stringsProvider: CalbelorSdkModule,
    appRouterProvider: Provider<*>,
    authRouterProvider: Provider<*>
  ) {
    this.classId = 3
    this.stringsProvider = stringsProvider
    this.appRouterProvider = appRouterProvider
    this.authRouterProvider = authRouterProvider
  }

  /**
   * Each call asks the providers again, so whether the result is a fresh object depends on them. A
   * provider that returns the wrong type fails with ClassCastException at the cast. Example:
   * classId 2 casts the three values to AbTestLocalConfig, RemoteConfig and StatisticsTracker.
   */
  override fun get(): Any = when (classId) {
    0 -> BookingRouter(
      appRouterProvider.get() as AppRouter,
      authRouterProvider.get() as AuthRouter,
      (stringsProvider as Provider<*>).get() as StringProvider
    )
    1 -> TicketDataMapper(
      appRouterProvider.get() as TicketItineraryMapper,
      authRouterProvider.get() as TicketOfferMapper,
      (stringsProvider as Provider<*>).get() as AirportsExtractor
    )
    2 -> AbTestRepositoryImpl(
      appRouterProvider.get() as AbTestLocalConfig,
      authRouterProvider.get() as RemoteConfig,
      (stringsProvider as Provider<*>).get() as StatisticsTracker
    )
    else -> SearchRepositoryImpl(
      appRouterProvider.get() as SearchPreferences,
      authRouterProvider.get() as SearchEngine
    )
  }
}
