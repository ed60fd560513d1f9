/*
 * Computes the nearest-to-farthest range of hotel distances to a target, skipping hotels whose
 * distance is unknown.
 */
package com.calbelor.core.filters.kotlin

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.GodHotel

internal fun List<GodHotel>.distanceRangeTo(distanceTarget: DistanceTarget)
        : ClosedFloatingPointRange<Double> {
    val distances = this
        .mapNotNull { distanceTarget.distanceTo(it.hotel) }
        .sorted()
    // No known distances gives 0.0..0.0, and distances 3.0, unknown and 1.5 give 1.5..3.0.
    return (distances.firstOrNull() ?: 0.0)..(distances.lastOrNull() ?: 0.0)
}
