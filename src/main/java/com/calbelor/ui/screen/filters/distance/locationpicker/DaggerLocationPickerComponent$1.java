package com.calbelor.ui.screen.filters.distance.locationpicker;

/**
 * Type of the last, unused constructor parameter of DaggerLocationPickerComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerLocationPickerComponent$1 {
    private DaggerLocationPickerComponent$1() {
    }
}
