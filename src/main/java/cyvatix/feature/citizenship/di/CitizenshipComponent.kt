/*
 * Supplies the factory from which the citizenship screen's view models are created.
 */
package cyvatix.feature.citizenship.di

import androidx.lifecycle.ViewModelProvider

interface CitizenshipComponent {
    val viewModelFactory: ViewModelProvider.Factory
}
