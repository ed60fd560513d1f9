/*
 * One class holds three unrelated bindings, chosen by classId: the explore events service, built
 * from the OkHttp client; a currency-rates repository, built from SharedPreferences and
 * AssetManager; and a gates-downgrade repository, built from the remote-config repository and an
 * options mapper. Despite its name, okHttpClientProvider holds the first dependency of whichever
 * binding is built.
 */
package ru.cyvatix.di

import android.content.SharedPreferences
import android.content.res.AssetManager
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.flights.search.gatesdowngrade.mapper.DowngradeOptionsMapper
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.explore.events.EventsApi
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * classId selects what get() builds: 0 (NetworkModule constructor) the EventsService,
 * 1 CurrencyRatesRepository, any other value GatesDowngradeRepositoryImpl. Only classId 0 stores
 * a NetworkModule in module; the others store their second provider there.
 */
class NetworkModule_ProvideEventsServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  /**
   * Takes classId from the caller: 1 builds CurrencyRatesRepository, and any other value except 0
   * builds GatesDowngradeRepositoryImpl.
   */
  constructor(
    okHttpClientProvider: Provider<*>,
    module: Provider<*>,
    classId: Int
  ) : this(classId, module, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> EventsApi.getService(okHttpClientProvider.get() as OkHttpClient)
      // Here module holds the AssetManager provider, so it is cast to Provider before get().
      1 -> CurrencyRatesRepository(
        okHttpClientProvider.get() as SharedPreferences,
        (module as Provider<*>).get() as AssetManager
      )
      else -> GatesDowngradeRepositoryImpl(
        okHttpClientProvider.get() as AsRemoteConfigRepository,
        (module as Provider<*>).get() as DowngradeOptionsMapper
      )
    }
  }
}
