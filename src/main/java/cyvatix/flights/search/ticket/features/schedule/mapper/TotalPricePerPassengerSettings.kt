/*
 * Reads the total-price-per-passenger preference through the given app component, fresh on every
 * call.
 */
package cyvatix.flights.search.ticket.features.schedule.mapper

import ru.cyvatix.di.AppComponent

object TotalPricePerPassengerSettings {

  fun isTotalPricePerPassengerEnabled(component: AppComponent): Boolean {
    return component.appPreferences().totalPricePerPassenger.get()
  }
}
