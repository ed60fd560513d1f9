package com.calbelor.ui.screen.filters.name.picker

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the hotel-name picker component takes from the rest of the app.
 */
interface HotelNamePickerDependencies {
    fun filtersRepository(): FiltersRepository
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
}
