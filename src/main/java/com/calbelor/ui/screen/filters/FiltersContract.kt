package com.calbelor.ui.screen.filters

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface FiltersContract {

    /**
     * The hotel filters screen: its rows, the reset buttons and the show-hotels button.
     */
    interface View : MvpView {
        fun bindTo(model: FiltersViewModel)

        fun navigationIconClicks(): Observable<Unit>

        fun resetFiltersAndSortClicks(): Observable<Unit>

        fun resetFiltersClicks(): Observable<Unit>

        fun showHotelsClicks(): Observable<Unit>
    }
}
