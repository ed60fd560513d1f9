package com.calbelor.core.favorites.repo.data

import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams

/**
 * One favorite hotel with the search params it was saved under and its id on the server.
 */
data class FavoriteDataItem(
    val hotelData: GodHotel?,
    val searchParams: SearchParams?,
    val serverId: Int?
)
