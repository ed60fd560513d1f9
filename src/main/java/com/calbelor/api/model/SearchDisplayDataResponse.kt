package com.calbelor.api.model

/**
 * Ranks and badges of the hotels found by a search, as the server sends them.
 */
data class SearchDisplayDataResponse(
    val hotelsRank: Map<Int, Int>?,
    val badgesInfo: Map<String, Badge>?,
    val hotelsBadges: Map<Int, List<String>>?,
    val vibeBadges: List<String>?
)
