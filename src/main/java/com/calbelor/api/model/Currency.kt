package com.calbelor.api.model

/**
 * A currency the hotels server can price in. rate is the price of one unit in the server's base
 * currency, so converting divides by the target rate.
 */
data class Currency(
    val code: String,
    val name: String,
    val rate: Double
)
