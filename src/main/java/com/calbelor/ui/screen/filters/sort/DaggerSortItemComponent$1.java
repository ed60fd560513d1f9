package com.calbelor.ui.screen.filters.sort;

/**
 * Type of the last, unused constructor parameter of DaggerSortItemComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerSortItemComponent$1 {
    private DaggerSortItemComponent$1() {
    }
}
