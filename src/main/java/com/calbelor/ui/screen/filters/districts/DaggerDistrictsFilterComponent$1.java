package com.calbelor.ui.screen.filters.districts;

/**
 * Type of the last, unused constructor parameter of DaggerDistrictsFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerDistrictsFilterComponent$1 {
    private DaggerDistrictsFilterComponent$1() {
    }
}
