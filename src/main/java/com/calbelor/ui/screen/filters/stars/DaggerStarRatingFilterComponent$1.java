package com.calbelor.ui.screen.filters.stars;

/**
 * Type of the last, unused constructor parameter of DaggerStarRatingFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerStarRatingFilterComponent$1 {
    private DaggerStarRatingFilterComponent$1() {
    }
}
