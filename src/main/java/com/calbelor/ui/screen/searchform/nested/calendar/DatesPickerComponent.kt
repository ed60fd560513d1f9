package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Subcomponent of the search form for the date picker; the module says which dates it picks.
 */
interface DatesPickerComponent {
    fun getType(): DatesPickerType
    fun getSearchFormDataInteractor(): SearchFormDataInteractor
    fun getSearchFormRouter(): SearchFormRouter
    fun getAnalytics(): AppAnalytics
    fun getRxSchedulers(): RxSchedulers

    interface Builder {
        fun datesPickerModule(datesPickerModule: DatesPickerModule): Builder
        fun build(): DatesPickerComponent
    }

    class DatesPickerModule(@JvmField val type: DatesPickerType)
}
