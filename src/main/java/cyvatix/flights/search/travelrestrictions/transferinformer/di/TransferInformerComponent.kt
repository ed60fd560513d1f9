/*
 * Exposes a ViewModelProvider.Factory for creating the transfer informer's view models.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.di

import androidx.lifecycle.ViewModelProvider

internal interface TransferInformerComponent {

    val viewModelFactory: ViewModelProvider.Factory
}
