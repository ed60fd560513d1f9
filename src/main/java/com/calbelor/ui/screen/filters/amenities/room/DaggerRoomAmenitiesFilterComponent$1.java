package com.calbelor.ui.screen.filters.amenities.room;

/**
 * Type of the last, unused constructor parameter of DaggerRoomAmenitiesFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerRoomAmenitiesFilterComponent$1 {
    private DaggerRoomAmenitiesFilterComponent$1() {
    }
}
