package com.calbelor.ui.screen.filters.distance.targetpicker;

/**
 * Type of the last, unused constructor parameter of DaggerDistanceTargetPickerComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerDistanceTargetPickerComponent$1 {
    private DaggerDistanceTargetPickerComponent$1() {
    }
}
