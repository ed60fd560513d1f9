package com.calbelor.ui.screen.filters.mealspayment

/**
 * The meals and payment filter row: one toggle per meal or payment option, and whether the row
 * can be used (LOADING while results are still coming).
 */
data class MealsPaymentFilterViewModel(
    val items: List<Item>,
    val state: State,
) {
    data class Item(
        val id: String,
        val title: String,
        val selected: Boolean,
    )

    enum class State { ENABLED, LOADING, DISABLED }
}
