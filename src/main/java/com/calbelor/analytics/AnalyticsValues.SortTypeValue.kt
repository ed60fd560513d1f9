/*
 * Converts a Sort.Type into a sort label, and for distance sorting the label depends on what the
 * distance is measured to. The outer when lists each Sort.Type subtype with no else branch, so it
 * must stay exhaustive.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.Sort
import io.denison.typedvalue.KeyValueDelegate

class SortTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * The cast result is bound to type so the ByDistance branch can read distanceTarget through a
     * smart cast. Four SingleLocation targets get their own labels, and any other DistanceTarget
     * falls to the else branch as "distance-to-poi". ByRank reports "default" and ByReviewsCount
     * reports "popularity".
     */
    override fun serialize(value: Any): String = when (val type = value as Sort.Type) {
        is Sort.Type.ByRank -> "default"
        is Sort.Type.ByReviewsCount -> "popularity"
        is Sort.Type.ByRating -> "rating"
        is Sort.Type.ByDistance -> when (type.distanceTarget) {
            is DistanceTarget.SingleLocation.CityCenter -> "distance-to-centre"
            is DistanceTarget.SingleLocation.UserLocation -> "distance-to-me"
            is DistanceTarget.SingleLocation.MapPoint -> "distance-to-location"
            is DistanceTarget.SingleLocation.SearchPoint -> "distance-to-point"
            else -> "distance-to-poi"
        }
        is Sort.Type.ByDiscount -> "discount"
        is Sort.Type.ByPrice -> "price"
        is Sort.Type.ByTrendingSpeed -> "trending"
    }
}
