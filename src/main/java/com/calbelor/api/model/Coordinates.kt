package com.calbelor.api.model

import java.io.Serializable

/**
 * A point on the map in degrees.
 */
data class Coordinates(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double
) : Serializable
