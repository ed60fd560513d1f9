/*
 * Mosby MVP contract of the sorting picker: the presenter fills the view with sorting items and
 * hears which one is picked.
 */
package cyvatix.flights.search.filters.presentation.sorting.picker

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView

interface SortingPickerContract {

    interface View : MvpView {
        fun setData(items: List<SortingPickerItem>)
    }

    interface Presenter : MvpPresenter<View> {
        fun sortingTypeSelected(item: SortingPickerItem)
    }
}
