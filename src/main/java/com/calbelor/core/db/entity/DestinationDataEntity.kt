/*
 * Describes one row of the destination_data table, keyed by a string id and carrying a type plus
 * up to four embedded place records. Each embedded record's fields become columns under its own
 * prefix, so same-named fields of hotel, city, poi and airport do not collide. Room writes a null
 * record as null columns and reads all-null columns back as null.
 */
package com.calbelor.core.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.calbelor.core.db.entity.embedded.AirportEntity
import com.calbelor.core.db.entity.embedded.CityEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.PoiEntity
import com.calbelor.sdk.model.params.DestinationType

@Entity(tableName = "destination_data")
internal data class DestinationDataEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "type")
    val type: DestinationType,
    @Embedded(prefix = "hotel_")
    val hotel: HotelEntity? = null,
    @Embedded(prefix = "city_")
    val city: CityEntity? = null,
    @Embedded(prefix = "poi_")
    val poi: PoiEntity? = null,
    @Embedded(prefix = "airport_")
    val airport: AirportEntity? = null,
    @ColumnInfo(name = "meta_search_required")
    val metaSearchRequired: Boolean?,
    @ColumnInfo(name = "created_at")
    val createdAt: Long
)
