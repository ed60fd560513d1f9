/*
 * An empty view model that holds no state and adds no behaviour.
 */
package cyvatix.explore.filters.geography

import androidx.lifecycle.ViewModel

class GeographyFiltersViewModel : ViewModel()
