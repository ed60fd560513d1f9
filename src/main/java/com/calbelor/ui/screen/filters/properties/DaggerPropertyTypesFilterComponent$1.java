package com.calbelor.ui.screen.filters.properties;

/**
 * Type of the last, unused constructor parameter of DaggerPropertyTypesFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerPropertyTypesFilterComponent$1 {
    private DaggerPropertyTypesFilterComponent$1() {
    }
}
