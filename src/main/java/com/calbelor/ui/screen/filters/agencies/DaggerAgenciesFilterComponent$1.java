package com.calbelor.ui.screen.filters.agencies;

/**
 * Type of the last, unused constructor parameter of DaggerAgenciesFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerAgenciesFilterComponent$1 {
    private DaggerAgenciesFilterComponent$1() {
    }
}
