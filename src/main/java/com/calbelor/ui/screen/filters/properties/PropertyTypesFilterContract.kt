/*
 * Declares the two sides of the property-types filter: the interactor produces the view model and
 * accepts toggles with string keys, and the view binds that model and emits the user's toggles as
 * streams.
 */
package com.calbelor.ui.screen.filters.properties

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface PropertyTypesFilterContract {

    interface Interactor {

        fun viewModel(): Observable<PropertyTypesFilterViewModel>

        fun togglePropertyType(key: String)

        fun toggleExcludeDormitories(exclude: Boolean)

        fun toggleExcludeSoldOutProperties(exclude: Boolean)
    }

    interface View : MvpView, ItemView<FiltersItemModel.PropertyTypesFilter> {

        fun bindTo(viewModel: PropertyTypesFilterViewModel)

        fun togglePropertyType(): Observable<String>

        fun toggleExcludeDormitories(): Observable<Boolean>

        fun toggleExcludeSoldOutProperties(): Observable<Boolean>
    }
}
