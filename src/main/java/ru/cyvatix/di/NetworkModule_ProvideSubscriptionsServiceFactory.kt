package ru.cyvatix.di

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerModule
import cyvatix.common.network.BaseRetrofitBuilder
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.dependencies.CyvatixDependencies

/**
 * classId chooses what get() builds: 0 (NetworkModule constructor) the SubscriptionsService on the
 * authorized client, 1 (LocationPickerModule constructor) the sort of the current hotel search.
 */
class NetworkModule_ProvideSubscriptionsServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val provider: Provider<*>
) : Factory<Any> {

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  constructor(module: LocationPickerModule, filtersRepositoryProvider: Provider<*>) : this(1, module, filtersRepositoryProvider)

  override fun get(): Any {
    return when (classId) {
      // The first commit's v6 path (SubscriptionsConstants), {app} filled as it is there, on the app's host setting.
      0 -> BaseRetrofitBuilder.create(provider.get() as OkHttpClient)
        .baseUrl(AppComponent.appComponent.hostsConfig().flightEngineHost.trimEnd('/') + "/v6/android/" +
          CyvatixDependencies.dependencies.apiPathProvider().getApplicationPath() + "/")
        .build()
        .create(SubscriptionsService::class.java)
      // checkNotNull throws IllegalStateException while the search has no sort yet.
      else -> checkNotNull((provider.get() as FiltersRepository).sort)
    }
  }
}
