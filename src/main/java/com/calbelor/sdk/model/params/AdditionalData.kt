/*
 * Carries the search currency code and an optional selection list that defaults to null.
 */
package com.calbelor.sdk.model.params

data class AdditionalData(
    val currency: String,
    val selection: List<Int>? = null
)
