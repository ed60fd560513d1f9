/*
 * Shares one Factory between two bindings: classId 0 wraps the provided OkHttpClient into a
 * MinPricesService, and classId 1 builds a GatesDowngradeRepositoryImpl from a remote-config
 * repository and a downgrade-options mapper.
 */
package ru.cyvatix.di

import cyvatix.flights.search.gatesdowngrade.v2.mapper.DowngradeOptionsMapper
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.api.minprices.MinPricesServiceFactory
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

// classId selects which binding this shared factory provides
class NetworkModule_ProvideLegacyMinPricesServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  /**
   * For classId 1 the module slot holds a Provider that is read as the mapper, while
   * okHttpClientProvider supplies the AsRemoteConfigRepository.
   */
  constructor(okHttpClientProvider: Provider<*>, module: Provider<*>) : this(1, module, okHttpClientProvider)

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val okHttpClientProvider = okHttpClientProvider.get() as OkHttpClient
        val service: MinPricesService = MinPricesServiceFactory.getService(okHttpClientProvider)
        service
      }
      else -> {
        // Each call builds a new repository from freshly requested dependencies.
        val repository = okHttpClientProvider.get() as AsRemoteConfigRepository
        val mapper = (module as Provider<*>).get() as DowngradeOptionsMapper
        GatesDowngradeRepositoryImpl(repository, mapper)
      }
    }
  }
}
