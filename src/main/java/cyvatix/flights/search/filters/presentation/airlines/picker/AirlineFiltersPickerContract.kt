package cyvatix.flights.search.filters.presentation.airlines.picker

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.flights.search.filters.presentation.airlines.picker.adapter.AirlinePickerAdapter
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AirlineFiltersPickerContract {

    interface View : MvpView {
        fun setData(items: List<FiltersListItem>)
    }

    interface Presenter : MvpPresenter<View>, AirlinePickerAdapter.Callback {
        fun upButtonClicked()
        fun applyFiltersClicked()
    }

    /**
     * Changes made in the picker go straight into the filters; revertChangedFilters undoes them
     * when the picker is left without applying.
     */
    interface Interactor {
        fun observeViewModel(): Observable<List<FiltersListItem>>
        fun checkAllItems(checked: Boolean)
        fun revertChangedFilters()
        fun setAllianceChecked(name: String, checked: Boolean)
        fun checkLowcosters(checked: Boolean)
    }
}
