package com.calbelor.ui.screen.filters.name;

/**
 * Type of the last, unused constructor parameter of DaggerHotelNameFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerHotelNameFilterComponent$1 {
    private DaggerHotelNameFilterComponent$1() {
    }
}
