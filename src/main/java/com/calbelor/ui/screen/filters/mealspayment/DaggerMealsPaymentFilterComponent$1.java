package com.calbelor.ui.screen.filters.mealspayment;

/**
 * Type of the last, unused constructor parameter of DaggerMealsPaymentFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerMealsPaymentFilterComponent$1 {
    private DaggerMealsPaymentFilterComponent$1() {
    }
}
