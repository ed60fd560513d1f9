/*
 * Defines the MVP contract for the filters screen: the presenter takes list adapter callbacks and
 * button events, and pushes a ViewState to the view.
 */
package cyvatix.flights.search.filters.presentation

import androidx.annotation.StringRes
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.common.filters.base.FilterGroup

interface FiltersContract {

    interface View : MvpView {
        fun setData(state: ViewState)
        /**
         * All three arguments are string resource ids, not literal text.
         */
        fun showAlertDialog(@StringRes titleResId: Int, @StringRes messageResId: Int, @StringRes buttonTextResId: Int)
        fun showLoading()
    }

    interface Presenter : MvpPresenter<View>, FiltersListAdapter.Callback {
        fun applyFiltersClicked()
        fun onBackPressed()
        fun resetFiltersClicked()
    }
    interface Interactor

    /**
     * The view state holds the rendered rows, the flags and the count of tickets left after
     * filtering.
     */
    data class ViewState(
        val items: List<FiltersListItem>,
        val isFilterEnabled: Boolean,
        val isSoftFiltered: Boolean,
        val filteredTicketsCount: Int
    )

    /**
     * The filter group is held itself, not as rendered rows.
     */
    data class FiltersInfo(
        val filters: FilterGroup<*, *>,
        val isSoftFiltered: Boolean,
        val filteredTicketsCount: Int
    )
}
