/*
 * Describes a titled zone as a list of levels, each with an optional depth label and optional
 * polygons of coordinates.
 */
package com.calbelor.api.model

data class PoiZone(
    @JvmField val title: String,
    @JvmField val levels: List<Level>,
    @JvmField val category: String?,
    @JvmField val order: Int?,
) {

    data class Level(
        @JvmField val depth: String?,
        @JvmField val polygons: List<Polygon>?,
    )

    data class Polygon(
        @JvmField val coordinates: List<Coordinates>?,
    )
}
