package com.calbelor.ui.screen.filters.amenities.hotel;

/**
 * Type of the last, unused constructor parameter of DaggerHotelAmenitiesFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerHotelAmenitiesFilterComponent$1 {
    private DaggerHotelAmenitiesFilterComponent$1() {
    }
}
