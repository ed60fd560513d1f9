package ru.cyvatix.di

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerModule
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.regula.RegulaServiceFactory

/**
 * classId chooses what get() builds: 0 (NetworkModule constructor) the RegulaService,
 * 1 (LocationPickerModule constructor) the filters of the current hotel search.
 */
class NetworkModule_ProvideRegulaServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val provider: Provider<*>
) : Factory<Any> {

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  constructor(module: LocationPickerModule, filtersRepositoryProvider: Provider<*>) : this(1, module, filtersRepositoryProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> RegulaServiceFactory.getService(provider.get() as OkHttpClient)
      // checkNotNull throws IllegalStateException while the search has no filters yet.
      else -> checkNotNull((provider.get() as FiltersRepository).filters)
    }
  }
}
