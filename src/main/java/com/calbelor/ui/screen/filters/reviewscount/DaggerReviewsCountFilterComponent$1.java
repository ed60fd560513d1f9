package com.calbelor.ui.screen.filters.reviewscount;

/**
 * Type of the last, unused constructor parameter of DaggerReviewsCountFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerReviewsCountFilterComponent$1 {
    private DaggerReviewsCountFilterComponent$1() {
    }
}
