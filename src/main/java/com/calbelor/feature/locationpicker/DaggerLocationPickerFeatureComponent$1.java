package com.calbelor.feature.locationpicker;

/**
 * Type of the last, unused constructor parameter of DaggerLocationPickerFeatureComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerLocationPickerFeatureComponent$1 {
    private DaggerLocationPickerFeatureComponent$1() {
    }
}
