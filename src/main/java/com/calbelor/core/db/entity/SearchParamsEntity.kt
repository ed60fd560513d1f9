/*
 * Holds saved search parameters in favorite_search_params, where the city id is the primary key,
 * giving one row per city. Dates are kept as plain strings, and the kids list needs a type
 * converter to fit one column.
 */
package com.calbelor.core.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_search_params")
data class SearchParamsEntity(
    @PrimaryKey
    @ColumnInfo(name = "city_id")
    val cityId: Int,
    @ColumnInfo(name = "check_in")
    val checkIn: String,
    @ColumnInfo(name = "check_out")
    val checkOut: String,
    @ColumnInfo(name = "adults")
    val adults: Int,
    @ColumnInfo(name = "kids")
    val kids: List<Int>,
    @ColumnInfo(name = "currency")
    val currency: String
)
