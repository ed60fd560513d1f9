/*
 * Converts total prices into display prices, per night when the flag is set.
 */
package com.calbelor.utils

class DisplayPriceConverter(
    val displayPricePerNight: Boolean,
    val numNights: Int
) {

    fun displayPrice(totalPrice: Double): Double {
        return if (displayPricePerNight) {
            // For example, 300.0 over 3 nights gives 100.0.
            totalPrice / numNights
        } else {
            totalPrice
        }
    }

    fun displayPrices(totalPrices: List<Double>): List<Double> {
        return totalPrices.map(::displayPrice)
    }
}
