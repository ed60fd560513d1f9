/*
 * Immutable input for one badge row. Every field has a default, so callers set only the badges
 * they have, and BadgeFlexboxLayout reads the fields to decide which views to add.
 */
package com.calbelor.ui.view.badge

import androidx.annotation.ColorInt
import com.calbelor.core.filters.DistanceTarget
import com.ixdelia.utils.distance.UnitSystem

data class BadgeLayoutViewModel(
    val badges: List<HotelBadge> = emptyList(),
    val distanceBadge: DistanceBadge? = null,
    val rating: Int = 0,
    val reviewsCount: Int = 0,
    val discount: Int = 0,
    val stars: Int? = null,
    val propertyType: String? = null,
    val showReviewsCount: Boolean = false
) {

    /**
     * Ignores rating, reviewsCount, showReviewsCount and propertyType, and tests stars only for
     * null, so stars = 0 makes the model non-empty even though no star badge is drawn.
     */
    fun isEmpty(): Boolean {
        return badges.isEmpty() && discount == 0 && distanceBadge == null && stars == null
    }

    data class HotelBadge(
        val text: String,
        @ColorInt val color: Int
    )

    data class DistanceBadge(
        val distanceTarget: DistanceTarget?,
        val unitSystem: UnitSystem,
        val distance: Int,
        val locationId: Int
    )
}
