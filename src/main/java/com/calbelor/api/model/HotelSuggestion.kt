/*
 * Pairs an integer id with a Double price, both exposed as Java fields.
 */
package com.calbelor.api.model

data class HotelSuggestion(@JvmField val id: Int, @JvmField val price: Double)
