package cyvatix.flights.search.filters.presentation.airports.picker

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.flights.search.filters.presentation.airports.picker.adapter.AirportFiltersPickerAdapter
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AirportFiltersPickerContract {

    interface View : MvpView {
        fun setData(items: List<FiltersListItem>)
    }

    interface Presenter : MvpPresenter<View>, AirportFiltersPickerAdapter.Callback {
        fun upButtonClicked()
        fun applyFiltersClicked()
        fun segmentIndexSelected(index: Int)
    }

    /**
     * Changes made in the picker go straight into the filters; revertChangedFilters undoes them
     * when the picker is left without applying.
     */
    interface Interactor {
        fun observeViewModel(): Observable<List<FiltersListItem>>
        fun checkAllAirports(checked: Boolean)
        fun revertChangedFilters()
        fun setSegmentIndex(segmentIndex: Int)
    }
}
