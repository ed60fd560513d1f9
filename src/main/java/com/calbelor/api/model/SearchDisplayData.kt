/*
 * Holds optional per-hotel ranks and badges, keyed by integer hotel id.
 */
package com.calbelor.api.model

data class SearchDisplayData(
    val rankByHotel: Map<Int, Int>?,
    val badges: Badges?,
) {
    data class Badges(
        val badgesByHotel: Map<Int, List<Badge>>?,
        val vibeBadges: List<Badge>?,
    )
}
