package com.calbelor.ui.screen.filters;

/**
 * Type of the last, unused constructor parameter of DaggerFiltersComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerFiltersComponent$1 {
    private DaggerFiltersComponent$1() {
    }
}
