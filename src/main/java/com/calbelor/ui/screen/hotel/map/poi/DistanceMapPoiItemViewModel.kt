/*
 * Immutable row data for a distance-list POI; lastInSegment defaults to false for rows that do not
 * end a group.
 */
package com.calbelor.ui.screen.hotel.map.poi

import androidx.annotation.DrawableRes
import com.calbelor.api.model.Coordinates

data class DistanceMapPoiItemViewModel(
    val key: String,
    @DrawableRes val iconRes: Int,
    val title: String,
    val distance: String,
    val location: Coordinates,
    val lastInSegment: Boolean = false
)
