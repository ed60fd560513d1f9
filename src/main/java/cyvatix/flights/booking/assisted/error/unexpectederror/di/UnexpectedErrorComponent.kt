/*
 * Component contract: its Factory builds it from the screen model and the dependencies, and it
 * hands out the ViewModel factory the screen uses.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror.di

import androidx.lifecycle.ViewModelProvider
import cyvatix.flights.booking.assisted.error.unexpectederror.model.UnexpectedErrorModel

internal interface UnexpectedErrorComponent {
  fun getViewModelFactory(): ViewModelProvider.Factory

  interface Factory {
    fun create(model: UnexpectedErrorModel, dependencies: UnexpectedErrorDependencies): UnexpectedErrorComponent
  }
}
