package com.calbelor.ui.screen.filters.restore;

/**
 * Type of the last, unused constructor parameter of DaggerRestoreFiltersComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerRestoreFiltersComponent$1 {
    private DaggerRestoreFiltersComponent$1() {
    }
}
