/*
 * Dagger factory whose get() builds one of three objects, chosen by classId, from values pulled
 * from its stored providers.
 */
package com.calbelor.gates

import android.content.res.Resources
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.presentation.airports.picker.AirportFiltersPickerInteractorV1
import com.ixdelia.utils.DeviceInfo
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import ru.cyvatix.api.AsDns
import ru.cyvatix.api.DnsBypassInterceptor
import ru.cyvatix.di.NetworkModule
import ru.cyvatix.source.DeviceDataProvider

public class GatesLogosPrefetcher_Factory : Factory<Any> {
  // Selects which of the merged factories this instance serves.
  val classId: Int
  val resourcesProvider: Provider<*>
  /**
   * Typed Any because it holds a Provider for classes 0 and 1 but a NetworkModule for class 2.
   */
  val deviceInfoProvider: Any

  public constructor(resourcesProvider: Provider<*>, deviceInfoProvider: Provider<*>, classId: Int) {
    this.classId = classId
    this.resourcesProvider = resourcesProvider
    this.deviceInfoProvider = deviceInfoProvider
  }

  /**
   * Always selects the else branch of get(). The module is stored in deviceInfoProvider and the
   * DNS provider in resourcesProvider.
   */
  public constructor(deviceInfoProvider: NetworkModule, resourcesProvider: Provider<*>) {
    this.classId = 2
    this.deviceInfoProvider = deviceInfoProvider
    this.resourcesProvider = resourcesProvider
  }

  /**
   * Every call builds a new instance. A provider that returns another type throws
   * ClassCastException at these casts.
   */
  override fun get(): Any = when (classId) {
    0 -> GatesLogosPrefetcher(
      resourcesProvider.get() as Resources,
      (deviceInfoProvider as Provider<*>).get() as DeviceInfo
    )
    1 -> AirportFiltersPickerInteractorV1(
      resourcesProvider.get() as FiltersRepository,
      (deviceInfoProvider as Provider<*>).get() as DeviceDataProvider
    )
    else -> {
      val networkModule = deviceInfoProvider as NetworkModule
      val dns = resourcesProvider.get() as AsDns
      // Only checks the module for null; the interceptor is built from the DNS value alone.
      Objects.requireNonNull(networkModule)
      DnsBypassInterceptor(dns)
    }
  }
}
