package com.calbelor.feature.profile.currency.item

/**
 * One row of the currency list: the currency's code and name, and whether it is the one chosen.
 */
data class CurrencyItemModel(
    val code: String,
    val name: String,
    val isSelected: Boolean
)
