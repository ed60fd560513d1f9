/*
 * Defines the MVP contract for a segment's filters screen: the presenter also acts as the adapter
 * callback, so row events reach it directly, and it hands the view a complete ViewState.
 */
package cyvatix.flights.search.filters.presentation.segment.details

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.common.filters.base.FilterGroup
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable

class SegmentFiltersContract {

    interface View : MvpView {
        fun setData(viewState: ViewState)
    }

    interface Presenter : MvpPresenter<View>, SegmentFiltersAdapter.Callback {
        fun applyFiltersClicked()
        fun segmentIndexSelected(index: Int)
    }

    /**
     * The filters of one segment of an open jaw search.
     */
    interface Interactor {
        var segmentIndex: Int
        fun observeFilters(): Observable<FilterGroup<*, *>>
    }

    /**
     * The title and items travel together, so setData replaces the whole screen at once.
     */
    data class ViewState(
        val title: String,
        val items: List<FiltersListItem>,
    )
}
