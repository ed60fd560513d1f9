/*
 * Builds a ClientInfo from the shared dependency container. It uses the nearest IATA code cached
 * in the fetcher repository's preferences (null if never stored), the currency from app
 * preferences, and the application context, which goes to the core builder.
 */
package ru.cyvatix.utils

import ru.cyvatix.core.clientinfo.ClientInfo
import ru.cyvatix.core.utils.CoreCyvatixUtils
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.repositories.iatasfetcher.IatasFetcherRepository

object ClientInfoUtils {
  @JvmStatic
  fun createClientInfo(): ClientInfo {
    val dependencies = CyvatixDependencies.dependencies
    val geoLocation = IatasFetcherRepository.preferences.getString("nearest_iata", null)
    val currency = dependencies.appPreferences().getCurrency().get()
    val context = dependencies.application()

    return CoreCyvatixUtils.createClientInfoBuilder(context)
      .currency(currency)
      .geoLocation(geoLocation)
      .build()
  }
}
