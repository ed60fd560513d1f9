/*
 * Exposes a ViewModelProvider.Factory that callers use to create their view models.
 */
package cyvatix.flights.booking.assisted.pricechange.di

import androidx.lifecycle.ViewModelProvider

interface TicketPriceIncreasedComponent {

   val viewModelFactory: ViewModelProvider.Factory

}
