package ru.cyvatix.di

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerModule
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.explore.tab.TabExploreApi

/**
 * classId chooses what get() builds: 0 (NetworkModule constructor) the TabExploreService,
 * 1 (DistanceTargetPickerModule constructor) the filters of the current hotel search.
 */
class NetworkModule_ProvideTabExploreServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val provider: Provider<*>
) : Factory<Any> {

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  constructor(module: DistanceTargetPickerModule, filtersRepositoryProvider: Provider<*>) : this(1, module, filtersRepositoryProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> TabExploreApi.getService(provider.get() as OkHttpClient)
      // checkNotNull throws IllegalStateException while the search has no filters yet.
      else -> checkNotNull((provider.get() as FiltersRepository).filters)
    }
  }
}
