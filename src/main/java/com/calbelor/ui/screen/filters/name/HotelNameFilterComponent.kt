package com.calbelor.ui.screen.filters.name

/**
 * Component of the hotel-name filter row (DaggerHotelNameFilterComponent).
 */
interface HotelNameFilterComponent {
    fun presenter(): HotelNameFilterPresenter
}
