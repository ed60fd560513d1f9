/*
 * One Factory serves five bindings chosen by classId. Branch 0 builds an OkHttp logging
 * interceptor whose level follows the build type and developer settings. Branches 1 to 4 each
 * build a repository, formatter or use case from three providers. In those branches the two named
 * provider fields and the module slot, cast to Provider, supply the three constructor arguments in
 * that order, whatever the field names say. The public four-argument constructor lets the caller
 * choose classId, and any value above 3 falls into the sightseeing-badge branch.
 */
package ru.cyvatix.di

import android.app.Application
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.flights.search.informer.data.mapper.InformerMessageMapper
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.shared.citizenship.data.datasource.CitizenshipPreferencesDataSource
import cyvatix.shared.citizenship.data.datasource.CitizenshipsCacheDataSource
import cyvatix.shared.citizenship.data.repository.CitizenshipRepositoryImpl
import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatterImpl
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase

// classId selects which binding this shared factory provides
class NetworkModule_ProvideLoggingInterceptorFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val buildInfoProvider: Provider<*>,
  @JvmField val devSettingsProvider: Provider<*>
) : Factory<Any> {

  /**
   * The caller supplies classId here; the module Provider is read only by branches 1 and above, as
   * the third constructor argument.
   */
  constructor(
    buildInfoProvider: Provider<*>,
    devSettingsProvider: Provider<*>,
    module: Provider<*>,
    classId: Int
  ) : this(classId, module, buildInfoProvider, devSettingsProvider)

  constructor(
    module: NetworkModule,
    buildInfoProvider: Provider<*>,
    devSettingsProvider: Provider<*>
  ) : this(0, module, buildInfoProvider, devSettingsProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val buildInfoProvider = buildInfoProvider.get() as AppBuildInfo
        val devSettingsProvider = devSettingsProvider.get() as DevSettings
        // Logger.DEFAULT writes through OkHttp's platform logger.
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // The level is chosen in order: a non-debug build always gets NONE, so the dev setting
        // matters only in debug builds. In a debug build, showBodyInNetworkLogs true gives BODY
        // and false gives BASIC. For example, debug true with the flag false logs at BASIC.
        loggingInterceptor.level =
          when {
            !buildInfoProvider.debug -> HttpLoggingInterceptor.Level.NONE
            devSettingsProvider.showBodyInNetworkLogs.get() -> HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.BASIC
          }
        loggingInterceptor
      }
      // Builds the emergency informer repository from a FlagrRepository, an InformerMessageMapper
      // and the Application, each looked up when get runs.
      1 -> {
        val repository = buildInfoProvider.get() as FlagrRepository
        val mapper = devSettingsProvider.get() as InformerMessageMapper
        val application = (module as Provider<*>).get() as Application
        EmergencyInformerRepository(repository, mapper, application)
      }
      // Combines the countries, preferences and cache data sources in the order
      // CitizenshipRepositoryImpl takes them.
      2 -> {
        val countriesSource = buildInfoProvider.get() as CountriesRetrofitDataSource
        val preferencesSource = devSettingsProvider.get() as CitizenshipPreferencesDataSource
        val cacheSource = (module as Provider<*>).get() as CitizenshipsCacheDataSource
        CitizenshipRepositoryImpl(countriesSource, preferencesSource, cacheSource)
      }
      // The currency-sign formatter is built from build info, profile preferences and the currency
      // repository.
      3 -> {
        val buildInfo = buildInfoProvider.get() as BuildInfo
        val preferences = devSettingsProvider.get() as ProfilePreferences
        val currencyRepository = (module as Provider<*>).get() as CurrencyRepository
        CurrencySignFormatterImpl(buildInfo, preferences, currencyRepository)
      }
      else -> {
        // Any classId other than 0 to 3 builds a new CreateSightseeingBadgeUseCase.
        val searchParamsRepository = buildInfoProvider.get() as SearchParamsRepository
        val checker = devSettingsProvider.get() as SightseeingLayoverChecker
        val blockingPlacesRepository = (module as Provider<*>).get() as BlockingPlacesRepository
        CreateSightseeingBadgeUseCase(searchParamsRepository, checker, blockingPlacesRepository)
      }
    }
  }
}
