package com.calbelor.ui.screen.filters.districts.choice;

/**
 * Type of the last, unused constructor parameter of DaggerDistrictsPickerComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerDistrictsPickerComponent$1 {
    private DaggerDistrictsPickerComponent$1() {
    }
}
