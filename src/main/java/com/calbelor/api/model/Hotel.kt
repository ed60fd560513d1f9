package com.calbelor.api.model

import org.threeten.bp.LocalTime
import java.io.Serializable

/**
 * A hotel as the hotels server describes it. rating is the guests' score times ten (0 when
 * unrated), distanceToCenter is in metres, and nearestPoisByCategory pairs each category's
 * nearest point with its distance in metres. checkIn/checkOut are the front desk's times when
 * known; popularity2, medianMinPrice and debugInfo are the server's debug fields.
 */
data class Hotel(
    val id: Int,
    val name: String,
    val latinName: String?,
    val city: City,
    val coordinates: Coordinates,
    val address: String,
    val stars: Int,
    val rating: Int,
    val ratingReviewsCount: Int,
    val popularity: Int,
    val trendingSpeed: Float,
    val priceGroup: Int?,
    val propertyType: PropertyType.Simple,
    val extendedPropertyType: PropertyType.Extended,
    val rentalsType: RentalsType,
    val chain: String,
    val roomCount: Int,
    val yearOpened: Int?,
    val yearRenovated: Int?,
    val distanceToCenter: Int,
    val districts: List<District>,
    val photoIds: List<Long>,
    val photosByRoomType: Map<Int, List<Long>>,
    val badges: List<Badge>,
    val amenitiesShort: List<AmenityShort>,
    val amenitiesV2: Amenities,
    val pois: List<Poi>,
    val nearestPoisByCategory: Map<String, Pair<Poi, Int>>,
    val poiScores: HotelPoiScores?,
    val trustYou: TrustYou?,
    val knownGuests: List<KnownGuests>?,
    val metaSearchRequired: Boolean,
    val checkIn: LocalTime? = null,
    val checkOut: LocalTime? = null,
    val popularity2: Int = 0,
    val medianMinPrice: Int? = null,
    val debugInfo: String? = null
) : Serializable {

    /**
     * Whether a destination offers rentals, hotels or both.
     */
    enum class RentalsType {
        ALL_RENTAL,
        ALL_HOTEL,
        RENTAL_MIX
    }
}
