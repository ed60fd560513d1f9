package com.calbelor.ui.screen.filters.name.picker;

/**
 * Type of the last, unused constructor parameter of DaggerHotelNamePickerComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerHotelNamePickerComponent$1 {
    private DaggerHotelNamePickerComponent$1() {
    }
}
