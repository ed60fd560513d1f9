package com.calbelor.api.model

import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository

/**
 * The full description of one hotel.
 */
data class HotelInfoResponse(val hotel: Hotel) {

    /**
     * Completes the hotel from search results with these details. Badges and the meta-search flag
     * stay those of the results, where the server sets them per search. Room amenities are kept
     * only while bed types are switched on remotely, since they come from the same room data.
     */
    fun toHotel(initialHotel: Hotel, remoteConfigRepository: HlRemoteConfigRepository): Hotel {
        val bedTypesEnabled =
            remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.HOTELS_BED_TYPES) == "enabled"
        return hotel.copy(
            badges = initialHotel.badges,
            metaSearchRequired = initialHotel.metaSearchRequired,
            amenitiesV2 = if (bedTypesEnabled) hotel.amenitiesV2 else hotel.amenitiesV2.copy(roomAmenities = emptyList())
        )
    }
}
