package com.calbelor.api.model

/**
 * Zones around a point, e.g. the city centre or a beach area, as the server sends them.
 */
data class PoiZonesResponse(val zones: List<PoiZone>?) {

    /**
     * Drops zones without any drawable polygon.
     */
    fun toPoiZones(): List<PoiZone> = zones.orEmpty().filter { zone ->
        zone.levels.any { level -> level.polygons.orEmpty().any { !it.coordinates.isNullOrEmpty() } }
    }
}
