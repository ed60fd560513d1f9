package ru.cyvatix.di

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerModule
import cyvatix.common.network.BaseRetrofitBuilder
import dagger.internal.Factory
import java.net.URI
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.subscriptions.SubscriptionsConstants
import ru.cyvatix.api.subscriptions.SubscriptionsService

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
      // The path of SubscriptionsConstants' v6 base (its {app} filled there), on the app's host setting.
      0 -> BaseRetrofitBuilder.create(provider.get() as OkHttpClient)
        .baseUrl(AppComponent.appComponent.hostsConfig().flightEngineHost.trimEnd('/') +
          URI(SubscriptionsConstants.SUBSCRIPTIONS_HOST_V6).path)
        .build()
        .create(SubscriptionsService::class.java)
      // checkNotNull throws IllegalStateException while the search has no sort yet.
      else -> checkNotNull((provider.get() as FiltersRepository).sort)
    }
  }
}
