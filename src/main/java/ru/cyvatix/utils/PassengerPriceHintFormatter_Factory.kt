/*
 * One Dagger Factory class builds one of five unrelated types, chosen by classId: 0 gives
 * PassengerPriceHintFormatter, 1 PlacesModelsRepository, 2 DisplayPriceViewStateMapper, 3
 * CityFavoritesRouter, and any other value StatsPrefsRepository. The three slots hold providers
 * whose results are cast to whatever each branch needs, so the slot names only describe case 0.
 * Every get() builds a new instance. create() returns a classId 2 factory.
 */
package ru.cyvatix.utils

import android.content.SharedPreferences

import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesModelsRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.flights.search.results.presentation.mapper.DisplayPriceViewStateMapper

import com.calbelor.feature.favorites.city.CityFavoritesRouter
import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.di.StatisticsModule
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository

class PassengerPriceHintFormatter_Factory : Factory<Any> {

  // Selects which dependency this shared factory builds in get()
  private val classId: Int
  private val appPreferencesProvider: Provider<*>
  private val searchParamsRepositoryProvider: Provider<*>
  /**
   * Typed Any because it holds a Provider from the first constructor or a StatisticsModule from
   * the second. get() casts it to match.
   */
  private val stringProvider: Any

  constructor(
      appPreferencesProvider: Provider<*>,
      searchParamsRepositoryProvider: Provider<*>,
      stringProvider: Provider<*>,
      classId: Int
  ) {
    this.classId = classId
    this.appPreferencesProvider = appPreferencesProvider
    this.searchParamsRepositoryProvider = searchParamsRepositoryProvider
    this.stringProvider = stringProvider
  }

  /**
   * This fixes classId to 4, which reaches the else branch and builds StatsPrefsRepository, with
   * the module in the third slot.
   */
  constructor(
      stringProvider: StatisticsModule,
      appPreferencesProvider: Provider<*>,
      searchParamsRepositoryProvider: Provider<*>
  ) {
    this.classId = 4
    this.stringProvider = stringProvider
    this.appPreferencesProvider = appPreferencesProvider
    this.searchParamsRepositoryProvider = searchParamsRepositoryProvider
  }

  /**
   * If classId does not match the providers' actual types, the casts throw ClassCastException
   * here, not at construction.
   */
  override fun get(): Any = when (classId) {
    0 -> PassengerPriceHintFormatter(
        appPreferencesProvider.get() as AppPreferences,
        searchParamsRepositoryProvider.get() as SearchParamsRepository,
        (stringProvider as Provider<*>).get() as StringProvider
    )
    1 -> PlacesModelsRepository(
        appPreferencesProvider.get() as OrmLiteSqliteOpenHelper,
        searchParamsRepositoryProvider.get() as PlacesService,
        (stringProvider as Provider<*>).get() as AppPreferences
    )
    2 -> DisplayPriceViewStateMapper(
        appPreferencesProvider.get() as PriceFormatter,
        searchParamsRepositoryProvider.get() as CurrencyPriceConverter,
        (stringProvider as Provider<*>).get() as PassengerPriceCalculator
    )
    3 -> CityFavoritesRouter(
        appPreferencesProvider.get() as DeviceInfo,
        searchParamsRepositoryProvider.get() as FavoritesFeatureExternalNavigator,
        (stringProvider as Provider<*>).get() as AppRouter
    )
    else -> {
      val statisticsModule = stringProvider as StatisticsModule
      val buildInfo = appPreferencesProvider.get() as AppBuildInfo
      val prefs = searchParamsRepositoryProvider.get() as SharedPreferences
      // The module is only null-checked; it is never passed to the repository.
      Objects.requireNonNull(statisticsModule)
      // A null versionName becomes "".
      StatsPrefsRepository(buildInfo.versionName.orEmpty(), prefs)
    }
  }

  companion object {

    /**
     * The parameters fill the slots in the order branch 2 reads them: PriceFormatter,
     * CurrencyPriceConverter, PassengerPriceCalculator.
     */
    @JvmStatic
    fun create(
        priceFormatterProvider: Provider<PriceFormatter>,
        currencyPriceConverterProvider: Provider<CurrencyPriceConverter>,
        passengerPriceCalculator: Provider<PassengerPriceCalculator>
    ): PassengerPriceHintFormatter_Factory {
      return PassengerPriceHintFormatter_Factory(
          priceFormatterProvider,
          currencyPriceConverterProvider,
          passengerPriceCalculator,
          2
      )
    }
  }
}
