package com.calbelor.ui.screen.search.map.hotelgroup;

/**
 * Type of the last, unused constructor parameter of DaggerHotelGroupComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerHotelGroupComponent$1 {
    private DaggerHotelGroupComponent$1() {
    }
}
