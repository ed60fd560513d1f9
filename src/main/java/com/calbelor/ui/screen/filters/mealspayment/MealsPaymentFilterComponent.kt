package com.calbelor.ui.screen.filters.mealspayment

/**
 * Component of the meals and payment filter row (DaggerMealsPaymentFilterComponent).
 */
interface MealsPaymentFilterComponent {
    fun presenter(): MealsPaymentFilterPresenter
}
