package com.calbelor.api.model

import java.io.Serializable

/**
 * A hotel's amenities in groups: those of the hotel, of its rooms, and the languages its staff
 * speak.
 */
data class Amenities(
    val hotelAmenities: List<Amenity>,
    val roomAmenities: List<Amenity>,
    val languageAmenities: List<Amenity>
) : Serializable {

    /**
     * slug names the amenity for matching, e.g. "24_hours_front_desk_service"; name is for display.
     */
    data class Amenity(
        val slug: String,
        val name: String
    ) : Serializable
}
