/*
 * Builds one of eight classes behind a single Dagger Factory. get() switches on classId and casts
 * the four stored slots, by position, to the argument types of the chosen constructor. The first
 * constructor takes four providers and an explicit id. The second fixes the id at 7 and puts an
 * AppModule in the last slot. Ids 0 to 6 each return from their own branch, and every other id
 * falls through to the region-provider path. A provider yielding the wrong type fails with
 * ClassCastException when get() runs, not when the factory is built.
 */
package ru.cyvatix.search.badges

import cyvatix.common.navigation.AppRouter
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.FlightSegmentStepMapper
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.SegmentStepMapper
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.TechnicalStopMapper
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.TransferSegmentStepMapper
import cyvatix.flights.search.transferhints.usecase.GetTransferHintsUseCase
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.feature.favorites.FavoritesPresenter
import com.calbelor.feature.favorites.di.FavoritesFeatureComponent
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.core.locale.RegionProvider
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.di.AppModule
import ru.cyvatix.repositories.locale.provider.CyvatixDefaultRegionProvider
import ru.cyvatix.repositories.pricecalendar.PriceChartRepository
import ru.cyvatix.repositories.pricecalendar.mapper.PriceChartDataMapper
import ru.cyvatix.repositories.results.badges.BadgesRepository
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor
import ru.cyvatix.screen.results.tips.delegates.CheaperDatesSuggestionProvider
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase

/**
 * One factory class serves several bindings. The classId field picks what get() builds, and the four
 * slots are read by position, so the field names only fit case 0.
 */
class BadgesInteractor_Factory : Factory<Any> {
  /**
   * Ids 0 to 6 each build one class in get(). Any other value, including the 7 set by the
   * AppModule constructor, builds CyvatixDefaultRegionProvider.
   */
  private val classId: Int

  /**
   * The first three slots are typed Provider in every case and are read as the first three
   * constructor arguments of whichever class classId selects.
   */
  private val featureFlagsRepositoryProvider: Provider<*>

  private val clientBadgesRepositoryProvider: Provider<*>

  private val serverBadgesRepositoryProvider: Provider<*>

  // Either a Provider or, for the default region provider, the AppModule
  private val createSightseeingBadgeProvider: Any

  /**
   * Stores the providers in argument order without checking their types, so a mismatch shows up
   * only when get() casts a provider's result.
   */
  public constructor(featureFlagsRepositoryProvider: Provider<*>,
      clientBadgesRepositoryProvider: Provider<*>,
      serverBadgesRepositoryProvider: Provider<*>,
      createSightseeingBadgeProvider: Provider<*>, classId: Int) {
    this.classId = classId
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider
    this.clientBadgesRepositoryProvider = clientBadgesRepositoryProvider
    this.serverBadgesRepositoryProvider = serverBadgesRepositoryProvider
    this.createSightseeingBadgeProvider = createSightseeingBadgeProvider
  }

  /**
   * Binds the default region provider: the slots hold preferences, region provider and remote
   * config, in that order, and classId is always 7.
   */
  public constructor(appModule: AppModule, appPreferences: Provider<*>,
      regionProvider: Provider<*>,
      remoteConfigRepository: Provider<*>) {
    // Preferences, region provider and remote config fill the first three slots so the
    // fall-through branch in get() can read them as Providers like the other cases.
    this.classId = 7
    this.createSightseeingBadgeProvider = appModule
    this.featureFlagsRepositoryProvider = appPreferences
    this.clientBadgesRepositoryProvider = regionProvider
    this.serverBadgesRepositoryProvider = remoteConfigRepository
  }

  /**
   * Each call asks the providers for their values and constructs a new instance of the selected
   * class, returned as Any. Callers cast it to the class their classId selects.
   */
  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val featureFlagsRepository = this.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
        val clientBadgesRepository = this.clientBadgesRepositoryProvider.get() as ClientBadgesRepository
        val serverBadgesRepository = this.serverBadgesRepositoryProvider.get() as BadgesRepository
        // The fourth slot is typed Any, so it is cast to Provider before use. Ids 0 to 6 can only
        // come from the first constructor, which always stores a Provider there.
        val createSightseeingBadge = (this.createSightseeingBadgeProvider as Provider<*>).get() as CreateSightseeingBadgeUseCase
        return BadgesInteractor(featureFlagsRepository, clientBadgesRepository, serverBadgesRepository, createSightseeingBadge)
      }
      // Slot order matches the ConvenientLayoverChecker constructor: overnight, airport change,
      // short, then long checker.
      1 -> {
        val overnightChecker = this.featureFlagsRepositoryProvider.get() as OvernightLayoverChecker
        val airportChangeChecker = this.clientBadgesRepositoryProvider.get() as AirportChangeLayoverChecker
        val shortChecker = this.serverBadgesRepositoryProvider.get() as ShortLayoverChecker
        val longChecker = (this.createSightseeingBadgeProvider as Provider<*>).get() as LongLayoverChecker
        return ConvenientLayoverChecker(overnightChecker, airportChangeChecker, shortChecker, longChecker)
      }
      // Builds the itinerary step mapper from the flight, transfer and technical-stop mappers plus
      // the transfer hints use case, in slot order.
      2 -> {
        val flightSegmentStepMapper = this.featureFlagsRepositoryProvider.get() as FlightSegmentStepMapper
        val transferSegmentStepMapper = this.clientBadgesRepositoryProvider.get() as TransferSegmentStepMapper
        val technicalStopMapper = this.serverBadgesRepositoryProvider.get() as TechnicalStopMapper
        val getTransferHints = (this.createSightseeingBadgeProvider as Provider<*>).get() as GetTransferHintsUseCase
        return SegmentStepMapper(flightSegmentStepMapper, transferSegmentStepMapper, technicalStopMapper, getTransferHints)
      }
      // The first slot supplies a FavoritesFeatureComponent here and the fourth the RxSchedulers,
      // so the field names say nothing about their contents.
      3 -> {
        val component = this.featureFlagsRepositoryProvider.get() as FavoritesFeatureComponent
        val router = this.clientBadgesRepositoryProvider.get() as AppRouter
        val favoritesRepository = this.serverBadgesRepositoryProvider.get() as FavoritesRepository
        val rxSchedulers = (this.createSightseeingBadgeProvider as Provider<*>).get() as RxSchedulers
        return FavoritesPresenter(component, router, favoritesRepository, rxSchedulers)
      }
      // The second slot holds a FavoritesRepository in this case, while case 3 reads the same type
      // from the third slot.
      4 -> {
        val initialData = this.featureFlagsRepositoryProvider.get() as HotelScreenInitialData
        val favoritesRepository = this.clientBadgesRepositoryProvider.get() as FavoritesRepository
        val hotelOffersRepository = this.serverBadgesRepositoryProvider.get() as HotelOffersRepository
        val rxSchedulers = (this.createSightseeingBadgeProvider as Provider<*>).get() as RxSchedulers
        return HotelAppBarInteractor(initialData, favoritesRepository, hotelOffersRepository, rxSchedulers)
      }
      // Two MinPricesService types take part: the imported one from the first slot, and the
      // explore one from the second, written with its full package because both share a simple
      // name.
      5 -> {
        val minPricesService = this.featureFlagsRepositoryProvider.get() as MinPricesService
        val exploreMinPricesService = this.clientBadgesRepositoryProvider.get() as cyvatix.explore.shared.minprices.MinPricesService
        val priceChartDataMapper = this.serverBadgesRepositoryProvider.get() as PriceChartDataMapper
        val featureFlagsRepository = (this.createSightseeingBadgeProvider as Provider<*>).get() as FeatureFlagsRepository
        return PriceChartRepository(minPricesService, exploreMinPricesService, priceChartDataMapper, featureFlagsRepository)
      }
      // The four slots feed the CheaperDatesSuggestionProvider constructor in order: alternative
      // flight interactor, price calculator, search metrics, then search params.
      6 -> {
        val alternativeFlightInteractor = this.featureFlagsRepositoryProvider.get() as AlternativeFlightInteractor
        val passengerPriceCalculator = this.clientBadgesRepositoryProvider.get() as PassengerPriceCalculator
        val searchMetricsRepository = this.serverBadgesRepositoryProvider.get() as SearchMetricsRepository
        val searchParamsRepository = (this.createSightseeingBadgeProvider as Provider<*>).get() as SearchParamsRepository
        return CheaperDatesSuggestionProvider(alternativeFlightInteractor, passengerPriceCalculator, searchMetricsRepository, searchParamsRepository)
      }
    }
    // Reached for every classId outside 0 to 6, and reads only the first three slots.
    val appPreferences = this.featureFlagsRepositoryProvider.get() as AppPreferences
    val regionProvider = this.clientBadgesRepositoryProvider.get() as RegionProvider
    val remoteConfigRepository = this.serverBadgesRepositoryProvider.get() as AsRemoteConfigRepository
    // The language is taken from the JVM default locale each time get() runs, so a default locale
    // of en_US passes "en".
    val locale: Locale = Locale.getDefault()
    val language: String = locale.language
    // This constructor takes remote config before the region provider, the reverse of their slot
    // order, so the two locals are passed swapped.
    return CyvatixDefaultRegionProvider(appPreferences, remoteConfigRepository, regionProvider, language)
  }
}
