package cyvatix.flights.booking.assisted.error.unexpectederror.di

import androidx.lifecycle.ViewModelProvider

/**
 * Exposes only the factory that builds view models for this screen.
 */
internal interface UnexpectedErrorComponent {
  fun getViewModelFactory(): ViewModelProvider.Factory
}
