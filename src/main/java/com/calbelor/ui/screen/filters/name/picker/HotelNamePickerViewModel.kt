/*
 * These are the states the picker shows: the initial query text, the matching hotels by id and
 * name, or a signal to close.
 */
package com.calbelor.ui.screen.filters.name.picker

sealed class HotelNamePickerViewModel {

    data class Initial(val query: String) : HotelNamePickerViewModel()

    data class Search(val items: List<SearchItem>) : HotelNamePickerViewModel() {

        data class SearchItem(
            val id: Int,
            val name: String
        )
    }

    object Close : HotelNamePickerViewModel()
}
