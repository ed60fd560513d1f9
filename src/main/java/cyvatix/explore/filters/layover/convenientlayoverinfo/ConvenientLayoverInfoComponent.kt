/*
 * Supplies the ViewModel factory that the info fragment builds its ViewModel with.
 */
package cyvatix.explore.filters.layover.convenientlayoverinfo

import androidx.lifecycle.ViewModelProvider

internal interface ConvenientLayoverInfoComponent {
    val viewModelFactory: ViewModelProvider.Factory
}
