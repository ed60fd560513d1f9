package cyvatix.flights.search.filters.presentation.aircrafts.picker

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.flights.search.filters.presentation.aircrafts.picker.adapter.AircraftFiltersPickerAdapter
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AircraftFiltersPickerContract {

    interface View : MvpView {
        fun setData(items: List<FiltersListItem>)
    }

    interface Presenter : MvpPresenter<View>, AircraftFiltersPickerAdapter.Callback {
        fun upButtonClicked()
        fun applyFiltersClicked()
    }

    /**
     * Changes made in the picker go straight into the filters; revertChangedFilters undoes them
     * when the picker is left without applying.
     */
    interface Interactor {
        fun observeViewModel(): Observable<List<FiltersListItem>>
        fun checkAllAircrafts(checked: Boolean)
        fun revertChangedFilters()
    }
}
