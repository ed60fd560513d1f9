package com.calbelor.ui.screen.filters.distance;

/**
 * Type of the last, unused constructor parameter of DaggerDistanceFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerDistanceFilterComponent$1 {
    private DaggerDistanceFilterComponent$1() {
    }
}
