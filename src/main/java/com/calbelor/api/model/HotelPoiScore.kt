/*
 * Serializable scored entry with a Float score and an optional list of HotelPoi.
 */
package com.calbelor.api.model

import java.io.Serializable

data class HotelPoiScore(
    @JvmField val id: String?,
    @JvmField val title: String?,
    @JvmField val score: Float,
    @JvmField val nearestPois: List<HotelPoi>?
) : Serializable
