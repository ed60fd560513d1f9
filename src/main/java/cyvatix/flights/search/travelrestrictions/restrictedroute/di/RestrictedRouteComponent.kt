/*
 * Exposes a ViewModelProvider.Factory for creating the restricted-route screen's view models.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute.di

import androidx.lifecycle.ViewModelProvider

internal interface RestrictedRouteComponent {

    val viewModelFactory: ViewModelProvider.Factory
}
