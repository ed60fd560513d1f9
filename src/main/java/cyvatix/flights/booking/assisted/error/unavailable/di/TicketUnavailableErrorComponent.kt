/*
 * Exposes a ViewModelProvider factory for the ticket-unavailable error screen.
 */
package cyvatix.flights.booking.assisted.error.unavailable.di

import androidx.lifecycle.ViewModelProvider

internal interface TicketUnavailableErrorComponent {

    val viewModelFactory: ViewModelProvider.Factory
}
