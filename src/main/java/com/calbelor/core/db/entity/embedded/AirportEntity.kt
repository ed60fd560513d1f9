/*
 * Room embedded column set for an airport: name, Latin name and nullable coordinates, with no
 * mapping logic.
 */
package com.calbelor.core.db.entity.embedded

import androidx.room.ColumnInfo
import com.calbelor.api.model.Coordinates

internal data class AirportEntity(
    @ColumnInfo(name = "coordinates")
    val coordinates: Coordinates?,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "latin_name")
    val latinName: String
)
