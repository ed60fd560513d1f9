package cyvatix.flights.search.results.ui.view

import android.view.View
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.results.databinding.ViewClearFiltersBinding
import cyvatix.flights.search.results.presentation.ResultsAction
import cyvatix.flights.search.results.presentation.viewstate.ClearFiltersAndSortViewState
import ru.cyvatix.core.R

/**
 * Shows the card that resets the applied filters or the chosen sorting; its clear button sends
 * ResetFilters or ResetSortingType.
 */
internal fun ViewClearFiltersBinding.bind(
    state: ClearFiltersAndSortViewState,
    handleAction: (ResultsAction) -> Unit,
) {
    resetFiltersLayout.isVisible = state != ClearFiltersAndSortViewState.NotVisible
    val resources = root.resources
    when (state) {
        ClearFiltersAndSortViewState.NotVisible -> return
        ClearFiltersAndSortViewState.VisibleFilterWithoutNumbers -> {
            filterTitle.setText(R.string.results_title_clear_filters_card)
            tvTicketsCount.isVisible = false
        }
        is ClearFiltersAndSortViewState.VisibleFilter -> {
            filterTitle.setText(R.string.results_title_clear_filters_card)
            val total = state.allTicketsCount
            tvTicketsCount.text = "${state.filteredTicketsCount} " +
                resources.getQuantityString(R.plurals.results_label_found_tickets, total, total)
            tvTicketsCount.isVisible = true
        }
        is ClearFiltersAndSortViewState.VisibleSort -> {
            filterTitle.setText(R.string.results_title_clear_sort_card)
            tvTicketsCount.setText(state.sortNameRes)
            tvTicketsCount.isVisible = true
        }
    }
    val action = if (state is ClearFiltersAndSortViewState.VisibleSort) {
        ResultsAction.ResetSortingType
    } else {
        ResultsAction.ResetFilters
    }
    tvClear.setOnClickListener(object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) {
            handleAction(action)
        }
    })
}
