/*
 * Pairs a nullable hotel model with a nullable server id.
 */
package com.calbelor.core.db.api.storage.data

import com.calbelor.sdk.model.GodHotel

data class FavoriteHotelData(
    val hotelData: GodHotel?,
    val serverId: Int?
)
