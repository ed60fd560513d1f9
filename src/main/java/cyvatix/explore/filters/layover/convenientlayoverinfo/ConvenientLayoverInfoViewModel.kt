/*
 * Holds the navigator that the info fragment's button calls to apply the filter and close.
 */
package cyvatix.explore.filters.layover.convenientlayoverinfo

import androidx.lifecycle.ViewModel
import cyvatix.explore.filters.domain.ConvenientFilterExternalNavigator

internal class ConvenientLayoverInfoViewModel(
    val convenientFilterExternalNavigator: ConvenientFilterExternalNavigator
) : ViewModel()
