package com.calbelor.ui.screen.filters.amenities.hotel

/**
 * Component of the hotel amenities filter row (DaggerHotelAmenitiesFilterComponent).
 */
interface HotelAmenitiesFilterComponent
