/*
 * Exposes the view-model factory that a screen's view models are built from.
 */
package cyvatix.flights.booking.assisted.error.networkerror.di

import androidx.lifecycle.ViewModelProvider

interface NetworkErrorComponent {
    val viewModelFactory: ViewModelProvider.Factory
}
