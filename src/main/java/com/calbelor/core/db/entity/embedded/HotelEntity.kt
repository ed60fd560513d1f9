/*
 * Maps a hotel between the API model and the form Room stores with favorites and destination
 * history. create copies a Hotel field by field into a HotelEntity, and createHotel rebuilds a
 * Hotel from it, so any field added to one side must be added to both paths and given a column
 * here. The city is flattened into this row under the city_ prefix, while each list, map and
 * object field sits in a single named column. Distances to points of interest survive only in the
 * nearest-poi map. The landing-data flag is not stored, so it must be supplied again on every
 * read.
 */
package com.calbelor.core.db.entity.embedded

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.calbelor.api.model.Amenities
import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.District
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoiScores
import com.calbelor.api.model.KnownGuests
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.TrustYou

/**
 * A hotel as stored with favorites and destination history. Points of interest are kept as
 * PoiEntity, their distances in the nearest-poi map under the same category key.
 */
internal data class HotelEntity(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "latin_name") val latinName: String?,
    @Embedded(prefix = "city_") val city: CityEntity,
    @ColumnInfo(name = "coordinates") val coordinates: Coordinates,
    @ColumnInfo(name = "address") val address: String,
    @ColumnInfo(name = "stars") val stars: Int,
    @ColumnInfo(name = "rating") val rating: Int,
    @ColumnInfo(name = "rating_reviews_count") val ratingReviewsCount: Int,
    @ColumnInfo(name = "popularity") val popularity: Int,
    @ColumnInfo(name = "trending_speed") val trendingSpeed: Float,
    @ColumnInfo(name = "price_group") val priceGroup: Int?,
    @ColumnInfo(name = "property_type") val propertyType: PropertyType.Simple,
    @ColumnInfo(name = "extended_property_type") val extendedPropertyType: PropertyType.Extended,
    @ColumnInfo(name = "rentals_type") val rentalsType: Hotel.RentalsType,
    @ColumnInfo(name = "chain") val chain: String,
    @ColumnInfo(name = "room_count") val roomCount: Int,
    @ColumnInfo(name = "year_opened") val yearOpened: Int?,
    @ColumnInfo(name = "year_renovated") val yearRenovated: Int?,
    @ColumnInfo(name = "distance_to_center") val distanceToCenter: Int,
    @ColumnInfo(name = "districts") val districts: List<District>,
    @ColumnInfo(name = "photo_ids") val photoIds: List<Long>,
    @ColumnInfo(name = "photos_by_room_type") val photosByRoomType: HashMap<Int, List<Long>>,
    @ColumnInfo(name = "badges") val badges: List<Badge>,
    @ColumnInfo(name = "amenities_short") val amenitiesShort: List<AmenityShort>,
    @ColumnInfo(name = "amenities") val amenities: Amenities,
    @ColumnInfo(name = "pois") val pois: List<PoiEntity>,
    @ColumnInfo(name = "nearest_pois") val nearestPois: Map<String, PoiEntity>?,
    @ColumnInfo(name = "poi_scores") val poiScores: HotelPoiScores?,
    @ColumnInfo(name = "trust_you") val trustYou: TrustYou?,
    @ColumnInfo(name = "known_guests") val knownGuests: List<KnownGuests>?
) {

    /**
     * isLandingData becomes the hotel's and its city's metaSearchRequired flag.
     */
    fun createHotel(isLandingData: Boolean): Hotel = Hotel(
        id = id,
        name = name,
        latinName = latinName,
        city = city.createCity(isLandingData),
        coordinates = coordinates,
        address = address,
        stars = stars,
        rating = rating,
        ratingReviewsCount = ratingReviewsCount,
        popularity = popularity,
        trendingSpeed = trendingSpeed,
        priceGroup = priceGroup,
        propertyType = propertyType,
        extendedPropertyType = extendedPropertyType,
        rentalsType = rentalsType,
        chain = chain,
        roomCount = roomCount,
        yearOpened = yearOpened,
        yearRenovated = yearRenovated,
        distanceToCenter = distanceToCenter,
        districts = districts,
        photoIds = photoIds,
        photosByRoomType = photosByRoomType,
        badges = badges,
        amenitiesShort = amenitiesShort,
        amenitiesV2 = amenities,
        pois = pois.map { it.createPoi(isLandingData) },
        nearestPoisByCategory = nearestPois.orEmpty().mapValues { (_, poi) ->
            poi.createPoi(isLandingData) to (poi.distanceToHotel ?: 0)
        },
        poiScores = poiScores,
        trustYou = trustYou,
        knownGuests = knownGuests,
        metaSearchRequired = isLandingData
    )

    // create sits on the companion so it can be called on the class, before any entity exists.
    companion object {

        // The city's stateCode is not read from the hotel's city, so every stored city gets the
        // same fixed value. photosByRoomType is copied into a new HashMap because the column is
        // typed as HashMap. Points in pois are stored with a null distance, so a Hotel read back
        // from them carries no distance for those points.
        fun create(hotel: Hotel): HotelEntity = HotelEntity(
            id = hotel.id,
            name = hotel.name,
            latinName = hotel.latinName,
            city = CityEntity(
                id = hotel.city.id,
                code = hotel.city.code,
                name = hotel.city.name,
                latinName = hotel.city.latinName,
                fullName = hotel.city.fullName,
                parentNames = hotel.city.parentNames,
                latinFullName = hotel.city.latinFullName,
                countryId = hotel.city.countryId,
                countryCode = hotel.city.countryCode,
                countryName = hotel.city.countryName,
                latinCountryName = hotel.city.latinCountryName,
                centerCoordinates = hotel.city.centerCoordinates,
                iatas = hotel.city.iatas,
                seasons = hotel.city.seasons,
                hotelsCount = hotel.city.hotelsCount,
                stateCode = ""
            ),
            coordinates = hotel.coordinates,
            address = hotel.address,
            stars = hotel.stars,
            rating = hotel.rating,
            ratingReviewsCount = hotel.ratingReviewsCount,
            popularity = hotel.popularity,
            trendingSpeed = hotel.trendingSpeed,
            priceGroup = hotel.priceGroup,
            propertyType = hotel.propertyType,
            extendedPropertyType = hotel.extendedPropertyType,
            rentalsType = hotel.rentalsType,
            chain = hotel.chain,
            roomCount = hotel.roomCount,
            yearOpened = hotel.yearOpened,
            yearRenovated = hotel.yearRenovated,
            distanceToCenter = hotel.distanceToCenter,
            districts = hotel.districts,
            photoIds = hotel.photoIds,
            photosByRoomType = HashMap(hotel.photosByRoomType),
            badges = hotel.badges,
            amenitiesShort = hotel.amenitiesShort,
            amenities = hotel.amenitiesV2,
            pois = hotel.pois.map { PoiEntity(it.id, it.name, it.category, it.coordinates, null) },
            nearestPois = hotel.nearestPoisByCategory.mapValues { (_, poiWithDistance) ->
                val (poi, distance) = poiWithDistance
                // Unlike pois, each nearest point keeps its distance inside its PoiEntity, and
                // createHotel pairs it back. For example, a beach 350 m away is stored as a
                // PoiEntity holding 350 under the same category key and is read back as the pair
                // (poi, 350). A distance that reads back as null becomes 0, so a missing distance
                // and a zero distance look the same after a round trip. A null nearestPois column
                // likewise reads back as an empty map.
                PoiEntity(poi.id, poi.name, poi.category, poi.coordinates, distance)
            },
            poiScores = hotel.poiScores,
            trustYou = hotel.trustYou,
            knownGuests = hotel.knownGuests
        )
    }
}
