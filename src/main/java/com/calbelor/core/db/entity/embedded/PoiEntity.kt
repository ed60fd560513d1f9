/*
 * Stores a point of interest's columns for Room embedding and turns them into a Poi with
 * createPoi.
 */
package com.calbelor.core.db.entity.embedded

import androidx.room.ColumnInfo
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Poi

internal data class PoiEntity(
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "category")
    val category: String,

    @ColumnInfo(name = "coordinates")
    val coordinates: Coordinates,

    @ColumnInfo(name = "distanceToHotel")
    val distanceToHotel: Int?
) {
    /**
     * distanceToHotel is not passed to Poi, so it is dropped here; isLandingData comes from the
     * caller.
     */
    fun createPoi(isLandingData: Boolean): Poi = Poi(
        id,
        name,
        category,
        coordinates,
        isLandingData
    )
}
