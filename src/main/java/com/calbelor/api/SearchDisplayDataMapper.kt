package com.calbelor.api

import com.calbelor.api.model.SearchDisplayData
import com.calbelor.api.model.SearchDisplayDataResponse
import io.reactivex.functions.Function

/**
 * Resolves badge codes against the badge descriptions. Without descriptions there are no badges;
 * a code with no description is dropped.
 */
internal object SearchDisplayDataMapper : Function<SearchDisplayDataResponse, SearchDisplayData> {

    override fun apply(response: SearchDisplayDataResponse): SearchDisplayData {
        val badgesInfo = response.badgesInfo
        val badges = badgesInfo?.let { info ->
            SearchDisplayData.Badges(
                badgesByHotel = response.hotelsBadges?.mapValues { (_, codes) -> codes.mapNotNull(info::get) },
                vibeBadges = response.vibeBadges?.mapNotNull(info::get)
            )
        }
        return SearchDisplayData(rankByHotel = response.hotelsRank, badges = badges)
    }
}
