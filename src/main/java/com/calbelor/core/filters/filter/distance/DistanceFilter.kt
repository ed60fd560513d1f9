package com.calbelor.core.filters.filter.distance

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.kotlin.distanceRangeTo
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable

/**
 * Keeps hotels within [Params.distance] metres of [Params.distanceTarget]. Hotels whose distance
 * to the target is unknown are left out while the filter is on.
 */
class DistanceFilter : SerializableFilterWithParams<GodHotel, DistanceFilter.Params>() {

    override val tag: String = "DISTANCE_FILTER"

    /**
     * Distances from the nearest to the farthest hotel for the current target.
     */
    var availableDistanceRange: ClosedFloatingPointRange<Double>? = null

    /**
     * The hotels the range is measured over.
     */
    var hotels: List<GodHotel> = emptyList()

    /**
     * Changes the distance, the target or both. A new target measures the range again over
     * [hotels].
     */
    fun setParams(
        distance: Double = checkNotNull(params).distance,
        distanceTarget: DistanceTarget = checkNotNull(params).distanceTarget,
    ) {
        if (distanceTarget != params?.distanceTarget) {
            availableDistanceRange = hotels.distanceRangeTo(distanceTarget)
        }
        params = Params(distance, distanceTarget)
    }

    /**
     * A picked point with its radius; without a radius the filter keeps its distance (the whole
     * range when it had none).
     */
    fun setParams(distance: Float?, distanceTarget: DistanceTarget) {
        setParams(
            distance?.toDouble() ?: params?.distance ?: hotels.distanceRangeTo(distanceTarget).endInclusive,
            distanceTarget
        )
    }

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        if (snapshot == params) return false
        val range = hotels.distanceRangeTo(snapshot.distanceTarget)
        return range.start < range.endInclusive && snapshot.distance in range
    }

    override fun restoreStateFromSnapshot(snapshot: Params) {
        setParams(snapshot.distance, snapshot.distanceTarget)
    }

    override fun match(item: GodHotel): Double {
        val params = checkNotNull(params)
        val distance = params.distanceTarget.distanceTo(item.hotel) ?: return 0.0
        return if (distance <= params.distance) 1.0 else 0.0
    }

    data class Params(
        val distance: Double,
        val distanceTarget: DistanceTarget,
    ) : Serializable
}
