/*
 * Formats baggage dimensions for display. A total size fills the sum string, and separate sides
 * are joined with "x", so [55, 40, 20] becomes "55x40x20".
 */
package ru.cyvatix.lib

import android.content.res.Resources

import cyvatix.flights.booking.assisted.domain.model.BaggageDimensions

import ru.cyvatix.core.R

fun BaggageDimensions.asString(resources: Resources): String {
    return when (this) {
        is BaggageDimensions.TotalDimensions -> {
            resources.getString(R.string.baggage_dimensions_sum, totalDimensions)
        }
        is BaggageDimensions.MultipleDimensions -> {
            val dimensionsString = multipleDimensions.toList().joinToString(separator = "x")
            resources.getString(R.string.baggage_dimensions_side, dimensionsString)
        }
    }
}
