package ru.cyvatix.core.search

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.cyvatix.core.search.`object`.BadgeDto

/**
 * Badges of the last search's tickets, keyed by ticket sign.
 */
interface BadgesService {

    @GET("v1/badges")
    fun getBadges(@Query("marker") markerCore: String): Single<Map<String, List<BadgeDto>>>
}
