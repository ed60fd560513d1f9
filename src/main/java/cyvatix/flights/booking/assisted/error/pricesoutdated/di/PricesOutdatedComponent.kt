/*
 * Exposes a view model factory from a dependency graph for prices-outdated.
 */
package cyvatix.flights.booking.assisted.error.pricesoutdated.di

import androidx.lifecycle.ViewModelProvider

interface PricesOutdatedComponent {

    val viewModelFactory: ViewModelProvider.Factory
}
