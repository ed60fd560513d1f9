/*
 * Keeps hotels whose review count falls within the chosen range. A snapshot is restored only when
 * both range ends lie in availableReviewsCountRange and it differs from the current params.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.common.util.SerializableRange
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable

class ReviewsCountFilter internal constructor() :
    SerializableFilterWithParams<GodHotel, ReviewsCountFilter.Params>() {

    override val tag = "REVIEWS_COUNT_FILTER"

    data class Params(
        val reviewsCountRange: SerializableRange<Int>,
    ) : Serializable

    /**
     * While null, every snapshot restore is refused.
     */
    var availableReviewsCountRange: IntRange? = null

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val newParams = snapshot

        val availableReviewsCountRange = availableReviewsCountRange
            ?: return false

        // With an available range of 0..500, a snapshot of 10..600 fails here because 600 is
        // outside it.
        val isFromRangeContained = newParams.reviewsCountRange.start in availableReviewsCountRange
        val isToRangeContained = newParams.reviewsCountRange.endInclusive in availableReviewsCountRange

        // A snapshot equal to the current params is refused even when both ends fit.
        return (newParams != params) && isFromRangeContained && isToRangeContained
    }

    override fun match(item: GodHotel): Double {
        // Throws IllegalStateException if called before params are set.
        val params = checkNotNull(params)
        val reviewsCount = item.hotel.ratingReviewsCount

        return if (reviewsCount in params.reviewsCountRange) {
            1.0
        } else {
            0.0
        }
    }
}
