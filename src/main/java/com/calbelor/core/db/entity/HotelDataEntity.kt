/*
 * Stores a favorite hotel in favorite_hotels. The embedded hotel's columns take the hotel_ prefix,
 * and the primary key hotel_id is one of those columns, so each hotel has at most one row.
 */
package com.calbelor.core.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

import com.calbelor.api.model.Badge
import com.calbelor.core.db.entity.embedded.HotelEntity

@Entity(
    tableName = "favorite_hotels",
    primaryKeys = ["hotel_id"]
)
internal data class HotelDataEntity(
    @Embedded(prefix = "hotel_")
    val hotel: HotelEntity,
    @ColumnInfo(name = "badges")
    val badges: List<Badge>,
    @ColumnInfo(name = "rank")
    val rank: Int?,
    @ColumnInfo(name = "server_id")
    val serverId: Int?
)
