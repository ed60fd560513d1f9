/*
 * Acts as a Dagger factory whose get() builds, by classId, a subscriptions database handler, a
 * distance-filter card interactor, or a client device-info header builder. Every branch reads all
 * four provider fields once, in declaration order, and casts each to the type its constructor
 * needs. The field names therefore describe only branch 0. The constructor overload fixes classId,
 * and get() never consults the module argument.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.preferences.AppPreferences

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.ui.screen.search.list.card.distancefilter.DistanceFilterCardInteractor
import com.calbelor.ui.screen.search.list.card.distancefilter.DistanceFilterCardModule
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.locale.RegionProvider
import ru.cyvatix.core.utils.AsClientDeviceInfoParams
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

class DatabaseModule_SubscriptionDatabaseFactory : Factory<Any> {
  // Selects which binding this factory provides.
  @JvmField val classId: Int
  @JvmField val module: Any
  /**
   * Gives a CyvatixDbManager for id 0, a FiltersRepository for 1, and an Application for 2.
   */
  @JvmField val cyvatixDbManagerProvider: Provider<*>
  /**
   * Gives AppPreferences for id 0, a DistanceFormatter for 1, and an AppBuildInfo for 2.
   */
  @JvmField val appPreferencesProvider: Provider<*>
  /**
   * Gives a CurrencyRatesRepository for id 0, ProfilePreferences for 1, and a RegionProvider for
   * 2.
   */
  @JvmField val currencyRatesRepositoryProvider: Provider<*>
  /**
   * Gives a SearchDataRepository for id 0, a StringProvider for 1, and UserIdentificationPrefs for
   * 2.
   */
  @JvmField val searchDataRepositoryProvider: Provider<*>

  constructor(
    module: DistanceFilterCardModule,
    cyvatixDbManagerProvider: Provider<*>,
    appPreferencesProvider: Provider<*>,
    currencyRatesRepositoryProvider: Provider<*>,
    searchDataRepositoryProvider: Provider<*>
  ) {
    classId = 1
    this.module = module
    this.cyvatixDbManagerProvider = cyvatixDbManagerProvider
    this.appPreferencesProvider = appPreferencesProvider
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider
    this.searchDataRepositoryProvider = searchDataRepositoryProvider
  }

  constructor(
    module: NetworkModule,
    cyvatixDbManagerProvider: Provider<*>,
    appPreferencesProvider: Provider<*>,
    currencyRatesRepositoryProvider: Provider<*>,
    searchDataRepositoryProvider: Provider<*>
  ) {
    classId = 2
    this.module = module
    this.cyvatixDbManagerProvider = cyvatixDbManagerProvider
    this.appPreferencesProvider = appPreferencesProvider
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider
    this.searchDataRepositoryProvider = searchDataRepositoryProvider
  }

  constructor(
    module: DatabaseModule,
    cyvatixDbManagerProvider: Provider<*>,
    appPreferencesProvider: Provider<*>,
    currencyRatesRepositoryProvider: Provider<*>,
    searchDataRepositoryProvider: Provider<*>
  ) {
    classId = 0
    this.module = module
    this.cyvatixDbManagerProvider = cyvatixDbManagerProvider
    this.appPreferencesProvider = appPreferencesProvider
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider
    this.searchDataRepositoryProvider = searchDataRepositoryProvider
  }

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val manager = cyvatixDbManagerProvider.get() as CyvatixDbManager
        val preferences = appPreferencesProvider.get() as AppPreferences
        val currencyRatesRepository = currencyRatesRepositoryProvider.get() as CurrencyRatesRepository
        val searchDataRepository = searchDataRepositoryProvider.get() as SearchDataRepository
        SubscriptionsDBHandler(manager, preferences, currencyRatesRepository, searchDataRepository)
      }
      1 -> {
        val repository = cyvatixDbManagerProvider.get() as FiltersRepository
        val formatter = appPreferencesProvider.get() as DistanceFormatter
        val preferences = currencyRatesRepositoryProvider.get() as ProfilePreferences
        val provider = searchDataRepositoryProvider.get() as StringProvider
        DistanceFilterCardInteractor(repository, formatter, preferences, provider)
      }
      else -> {
        val application = cyvatixDbManagerProvider.get() as Application
        val info = appPreferencesProvider.get() as AppBuildInfo
        val provider = currencyRatesRepositoryProvider.get() as RegionProvider
        val prefs = searchDataRepositoryProvider.get() as UserIdentificationPrefs
        val affiliateMarker = info.affiliateMarker
        // Throws IllegalStateException when the build info has no app type, before the token is
        // read or the builder is made.
        val appType: BuildInfo.AppType = checkNotNull(info.appType)
        // The token is read when get() runs, so the builder gets the value as it stands at this
        // call.
        val token: String = prefs.token
        val params = AsClientDeviceInfoParams(application, affiliateMarker, appType, token, provider)
        ClientDeviceInfoHeaderBuilder(params)
      }
    }
  }
}
