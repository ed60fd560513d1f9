/*
 * Empty view model for the baggage filters widget, with no state.
 */
package cyvatix.explore.filters.baggage

import androidx.lifecycle.ViewModel

class BaggageFiltersViewModel : ViewModel()
