package cyvatix.flights.search.filters.presentation.agencies.picker

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.flights.search.filters.presentation.agencies.picker.adapter.AgencyFiltersPickerAdapter
import cyvatix.flights.search.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AgencyFiltersPickerContract {

    interface View : MvpView {
        fun setData(items: List<FiltersListItem>)
    }

    interface Presenter : MvpPresenter<View>, AgencyFiltersPickerAdapter.Callback {
        fun upButtonClicked()
        fun applyFiltersClicked()
    }

    /**
     * Changes made in the picker go straight into the filters; revertChangedFilters undoes them
     * when the picker is left without applying.
     */
    interface Interactor {
        fun observeViewModel(): Observable<List<FiltersListItem>>
        fun checkAllAgencies(checked: Boolean)
        fun revertChangedFilters()
    }
}
