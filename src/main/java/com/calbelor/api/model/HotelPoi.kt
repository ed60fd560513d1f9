/*
 * Serializable record of a nearby point with a nullable title and coordinates and an integer
 * distance.
 */
package com.calbelor.api.model

import java.io.Serializable

data class HotelPoi(
    @JvmField val title: String?,
    @JvmField val distance: Int,
    @JvmField val coordinates: Coordinates?
) : Serializable
