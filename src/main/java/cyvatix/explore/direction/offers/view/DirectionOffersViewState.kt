/*
 * Lists the mutually exclusive states the offers list can show, passed to the view through bind().
 * Progress carries placeholder items and Success carries Groupie groups.
 */
package cyvatix.explore.direction.offers.view

import cyvatix.explore.direction.offers.view.model.DirectionOffersProgressListItem
import com.xwray.groupie.Group

sealed class DirectionOffersViewState {

    object EmptyData : DirectionOffersViewState()
    /**
     * Used when the active filters leave nothing to show, as distinct from EmptyData.
     */
    object FiltersEmptyData : DirectionOffersViewState()
    data class Progress(val items: List<DirectionOffersProgressListItem>) : DirectionOffersViewState()
    data class Success(val items: List<Group>) : DirectionOffersViewState()
    data class Error(val throwable: Throwable) : DirectionOffersViewState()
}
