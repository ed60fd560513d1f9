package com.calbelor.ui.screen.filters.vibe;

/**
 * Type of the last, unused constructor parameter of DaggerVibeFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerVibeFilterComponent$1 {
    private DaggerVibeFilterComponent$1() {
    }
}
