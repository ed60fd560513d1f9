/*
 * Builds the CREATE TABLE statements for the three tables from shared column lists, and converts
 * entities to ContentValues and cursor rows back to entities. The DAOs, the open helper and the
 * migrations all go through it. Column lists nest: HOTEL embeds CITY under "city_", and each table
 * adds its own prefix, so a favorite hotel's city id is stored as hotel_city_id. The write half
 * and the read half must name the same columns, because every read looks a column up by name and
 * throws when it is absent.
 */
package com.calbelor.core.db.entity

import android.content.ContentValues
import android.database.Cursor
import com.calbelor.core.db.entity.embedded.AirportEntity
import com.calbelor.core.db.entity.embedded.CityEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.PoiEntity

/**
 * The tables of the hotels database and how entities go into rows and come back. Column names are
 * those of the entities' ColumnInfo, an embedded object's columns carry its prefix, and values are
 * kept the way EntityTypeConverters reads them (enums by ordinal, lists and objects as JSON).
 */
internal object EntityColumns {

    /**
     * These names are used unquoted in the DAOs' SQL and backquoted in the create statements.
     */
    const val FAVORITE_HOTELS = "favorite_hotels"
    const val FAVORITE_SEARCH_PARAMS = "favorite_search_params"
    const val DESTINATION_DATA = "destination_data"

    /**
     * One column of a create statement; notNull adds NOT NULL. No defaults are declared, so a
     * nullable column left out of the ContentValues is stored as NULL.
     */
    private class Column(val name: String, val type: String, val notNull: Boolean)

    /**
     * Sixteen columns of an embedded city, of which only parent_names may be null. putCity and
     * readCity use these same names under a prefix.
     */
    private val CITY = listOf(
        Column("id", "INTEGER", true), Column("code", "TEXT", true), Column("name", "TEXT", true),
        Column("latin_name", "TEXT", true), Column("full_name", "TEXT", true), Column("parent_names", "TEXT", false),
        Column("latin_full_name", "TEXT", true), Column("country_id", "INTEGER", true), Column("country_code", "TEXT", true),
        Column("country_name", "TEXT", true), Column("latin_country_name", "TEXT", true),
        Column("center_coordinates", "TEXT", true), Column("iatas", "TEXT", true), Column("seasons", "TEXT", true),
        Column("hotels_count", "INTEGER", true), Column("state_code", "TEXT", true),
    )

    /**
     * distanceToHotel keeps its camelCase name, and putPoi and readPoi spell it the same way.
     */
    private val POI = listOf(
        Column("id", "INTEGER", true), Column("name", "TEXT", true), Column("category", "TEXT", true),
        Column("coordinates", "TEXT", true), Column("distanceToHotel", "INTEGER", false),
    )

    /**
     * An airport has no id column, so readDestinationData treats a non-null airport_name as the
     * sign that an airport is stored.
     */
    private val AIRPORT = listOf(
        Column("coordinates", "TEXT", false), Column("name", "TEXT", true), Column("latin_name", "TEXT", true),
    )

    /**
     * Holds the hotel's own three columns, then its city under "city_" with CITY's nullability,
     * then 27 more, for 46 columns in all. putHotel and readHotel use the same names.
     */
    private val HOTEL = listOf(
        Column("id", "INTEGER", true), Column("name", "TEXT", true), Column("latin_name", "TEXT", false),
    ) + CITY.map { Column("city_" + it.name, it.type, it.notNull) } + listOf(
        Column("coordinates", "TEXT", true), Column("address", "TEXT", true), Column("stars", "INTEGER", true),
        Column("rating", "INTEGER", true), Column("rating_reviews_count", "INTEGER", true), Column("popularity", "INTEGER", true),
        Column("trending_speed", "REAL", true), Column("price_group", "INTEGER", false), Column("property_type", "INTEGER", true),
        Column("extended_property_type", "INTEGER", true), Column("rentals_type", "INTEGER", true), Column("chain", "TEXT", true),
        Column("room_count", "INTEGER", true), Column("year_opened", "INTEGER", false), Column("year_renovated", "INTEGER", false),
        Column("distance_to_center", "INTEGER", true), Column("districts", "TEXT", true), Column("photo_ids", "TEXT", true),
        Column("photos_by_room_type", "TEXT", true), Column("badges", "TEXT", true), Column("amenities_short", "TEXT", true),
        Column("amenities", "TEXT", true), Column("pois", "TEXT", true), Column("nearest_pois", "TEXT", false),
        Column("poi_scores", "TEXT", false), Column("trust_you", "TEXT", false), Column("known_guests", "TEXT", false),
    )

    /**
     * Renames each column to prefix + name. With nullable true, every column drops NOT NULL,
     * because an absent embedded object leaves all its columns null. For example,
     * CITY.prefixed("city_", true) turns id INTEGER NOT NULL into city_id INTEGER.
     */
    private fun List<Column>.prefixed(prefix: String, nullable: Boolean = false) =
        map { Column(prefix + it.name, it.type, it.notNull && !nullable) }

    /**
     * For example, columns a (INTEGER, not null) and b (TEXT) with key a give CREATE TABLE IF NOT
     * EXISTS `t` (`a` INTEGER NOT NULL, `b` TEXT, PRIMARY KEY(`a`)). IF NOT EXISTS leaves an
     * existing table untouched, and the check on open looks only for table names. A column change
     * therefore reaches existing databases only through the version and the migrations in
     * CoreDatabaseModule, which drop and recreate every table.
     */
    private fun createTable(table: String, columns: List<Column>, primaryKey: String): String =
        "CREATE TABLE IF NOT EXISTS `$table` (" +
            columns.joinToString(", ") { "`${it.name}` ${it.type}" + if (it.notNull) " NOT NULL" else "" } +
            ", PRIMARY KEY(`$primaryKey`))"

    /**
     * The open helper runs these on creation, and each migration runs them after dropping TABLES.
     * favorite_hotels has the 46 hotel_ columns plus badges, rank and server_id, keyed by
     * hotel_id. favorite_search_params holds one search per city_id, matched to hotels through
     * hotel_city_id. In destination_data every embedded column is nullable, since a row holds only
     * the hotel, city, poi or airport it has; created_at orders the history.
     */
    val CREATE_TABLES = listOf(
        createTable(
            FAVORITE_HOTELS,
            HOTEL.prefixed("hotel_") + listOf(Column("badges", "TEXT", true), Column("rank", "INTEGER", false), Column("server_id", "INTEGER", false)),
            "hotel_id"
        ),
        createTable(
            FAVORITE_SEARCH_PARAMS,
            listOf(
                Column("city_id", "INTEGER", true), Column("check_in", "TEXT", true), Column("check_out", "TEXT", true),
                Column("adults", "INTEGER", true), Column("kids", "TEXT", true), Column("currency", "TEXT", true),
            ),
            "city_id"
        ),
        createTable(
            DESTINATION_DATA,
            listOf(Column("id", "TEXT", true), Column("type", "INTEGER", true)) +
                HOTEL.prefixed("hotel_", nullable = true) + CITY.prefixed("city_", nullable = true) +
                POI.prefixed("poi_", nullable = true) + AIRPORT.prefixed("airport_", nullable = true) +
                listOf(Column("meta_search_required", "INTEGER", false), Column("created_at", "INTEGER", true)),
            "id"
        ),
    )

    /**
     * The migrations and the open helper drop these tables, clearAllTables empties them and the
     * invalidation tracker watches them. A new table must go here as well as into CREATE_TABLES.
     */
    val TABLES = listOf(FAVORITE_HOTELS, FAVORITE_SEARCH_PARAMS, DESTINATION_DATA)

    /**
     * Writes the hotel fields that are stored as JSON: districts, photos by room type, amenities,
     * pois and the optional ones. The reads go back through EntityTypeConverters.
     */
    private val gson = EntityTypeConverters.gson

    /**
     * Builds one favorite_hotels row: the hotel under hotel_, plus the row's own badges, rank and
     * server_id. These badges are a column separate from hotel_badges.
     */
    fun hotelDataValues(entity: HotelDataEntity) = ContentValues().apply {
        putHotel("hotel_", entity.hotel)
        put("badges", EntityTypeConverters.badgeListToString(entity.badges))
        put("rank", entity.rank)
        put("server_id", entity.serverId)
    }

    fun searchParamsValues(entity: SearchParamsEntity) = ContentValues().apply {
        put("city_id", entity.cityId)
        put("check_in", entity.checkIn)
        put("check_out", entity.checkOut)
        put("adults", entity.adults)
        // The kids list is stored joined by commas, for example [3, 7] as "3,7", and read back
        // with stringToIntList.
        put("kids", entity.kids.joinToString(","))
        put("currency", entity.currency)
    }

    /**
     * Writes only the embedded objects the destination has. The columns of the others are left out
     * and stored as NULL, and readDestinationData tests for that NULL to rebuild them as null.
     */
    fun destinationDataValues(entity: DestinationDataEntity) = ContentValues().apply {
        put("id", entity.id)
        // The type is stored by its ordinal and read back with intToDestinationType, so reordering
        // the enum's constants would change what stored rows mean.
        put("type", entity.type.ordinal)
        entity.hotel?.let { putHotel("hotel_", it) }
        entity.city?.let { putCity("city_", it) }
        entity.poi?.let { putPoi("poi_", it) }
        entity.airport?.let { airport ->
            put("airport_coordinates", airport.coordinates?.let(EntityTypeConverters::coordinatesToString))
            put("airport_name", airport.name)
            put("airport_latin_name", airport.latinName)
        }
        // A Boolean is stored as 1 or 0. readDestinationData turns any non-zero value back into
        // true and NULL into null.
        put("meta_search_required", entity.metaSearchRequired)
        put("created_at", entity.createdAt)
    }

    /**
     * hotel_id is the table's NOT NULL key, so readHotel finds a hotel here. If it did not,
     * checkNotNull would throw IllegalStateException.
     */
    fun readHotelData(cursor: Cursor) = HotelDataEntity(
        hotel = checkNotNull(cursor.readHotel("hotel_")),
        badges = EntityTypeConverters.stringToBadgeList(cursor.string("badges")!!),
        rank = cursor.int("rank"),
        serverId = cursor.int("server_id"),
    )

    /**
     * Null when the row has no search params, as after a join that found none.
     */
    fun readSearchParams(cursor: Cursor): SearchParamsEntity? {
        // In a row from FavoritesDao's LEFT JOIN that found no search for the hotel's city, every
        // search column is NULL, so a NULL city_id means no params. The name resolves to the
        // search table's column, because the hotel's own city id is hotel_city_id.
        val cityId = cursor.int("city_id") ?: return null
        return SearchParamsEntity(
            cityId = cityId,
            checkIn = cursor.string("check_in")!!,
            checkOut = cursor.string("check_out")!!,
            adults = cursor.int("adults")!!,
            kids = EntityTypeConverters.stringToIntList(cursor.string("kids")!!),
            currency = cursor.string("currency")!!,
        )
    }

    /**
     * The hotel, city and poi come back null when their id column is NULL, which mirrors
     * destinationDataValues leaving absent objects unwritten. id, type and created_at are NOT
     * NULL, so their !! holds for rows written by this object.
     */
    fun readDestinationData(cursor: Cursor) = DestinationDataEntity(
        id = cursor.string("id")!!,
        type = EntityTypeConverters.intToDestinationType(cursor.int("type")!!),
        hotel = cursor.readHotel("hotel_"),
        city = cursor.readCity("city_"),
        poi = cursor.readPoi("poi_"),
        airport = cursor.string("airport_name")?.let { name ->
            AirportEntity(
                coordinates = cursor.string("airport_coordinates")?.let(EntityTypeConverters::stringToCoordinates),
                name = name,
                latinName = cursor.string("airport_latin_name")!!,
            )
        },
        metaSearchRequired = cursor.int("meta_search_required")?.let { it != 0 },
        createdAt = cursor.long("created_at")!!,
    )

    /**
     * Writes the sixteen CITY columns under a prefix: "city_" for a destination's city and
     * "hotel_city_" for a hotel's. Both can therefore sit in one destination_data row.
     */
    private fun ContentValues.putCity(prefix: String, city: CityEntity) {
        put(prefix + "id", city.id)
        put(prefix + "code", city.code)
        put(prefix + "name", city.name)
        put(prefix + "latin_name", city.latinName)
        put(prefix + "full_name", city.fullName)
        put(prefix + "parent_names", city.parentNames)
        put(prefix + "latin_full_name", city.latinFullName)
        put(prefix + "country_id", city.countryId)
        put(prefix + "country_code", city.countryCode)
        put(prefix + "country_name", city.countryName)
        put(prefix + "latin_country_name", city.latinCountryName)
        // Coordinates, iatas and seasons are turned into text here, and readCity turns them back
        // with the matching converters.
        put(prefix + "center_coordinates", EntityTypeConverters.coordinatesToString(city.centerCoordinates))
        put(prefix + "iatas", EntityTypeConverters.stringListToString(city.iatas))
        put(prefix + "seasons", EntityTypeConverters.seasonListToString(city.seasons))
        put(prefix + "hotels_count", city.hotelsCount)
        put(prefix + "state_code", city.stateCode)
    }

    /**
     * Writes the five POI columns under a prefix; a null distanceToHotel is stored as NULL.
     */
    private fun ContentValues.putPoi(prefix: String, poi: PoiEntity) {
        put(prefix + "id", poi.id)
        put(prefix + "name", poi.name)
        put(prefix + "category", poi.category)
        put(prefix + "coordinates", EntityTypeConverters.coordinatesToString(poi.coordinates))
        put(prefix + "distanceToHotel", poi.distanceToHotel)
    }

    /**
     * Writes all 46 HOTEL columns under a prefix. The city goes in through putCity with prefix +
     * "city_", so the prefix hotel_ gives hotel_city_name.
     */
    private fun ContentValues.putHotel(prefix: String, hotel: HotelEntity) {
        put(prefix + "id", hotel.id)
        put(prefix + "name", hotel.name)
        put(prefix + "latin_name", hotel.latinName)
        putCity(prefix + "city_", hotel.city)
        put(prefix + "coordinates", EntityTypeConverters.coordinatesToString(hotel.coordinates))
        put(prefix + "address", hotel.address)
        put(prefix + "stars", hotel.stars)
        put(prefix + "rating", hotel.rating)
        put(prefix + "rating_reviews_count", hotel.ratingReviewsCount)
        put(prefix + "popularity", hotel.popularity)
        put(prefix + "trending_speed", hotel.trendingSpeed)
        put(prefix + "price_group", hotel.priceGroup)
        // These enums are stored by ordinal, the same rule as the destination type, and read back
        // with intToPropertyType and the matching converters.
        put(prefix + "property_type", hotel.propertyType.ordinal)
        put(prefix + "extended_property_type", hotel.extendedPropertyType.ordinal)
        put(prefix + "rentals_type", hotel.rentalsType.ordinal)
        put(prefix + "chain", hotel.chain)
        put(prefix + "room_count", hotel.roomCount)
        put(prefix + "year_opened", hotel.yearOpened)
        put(prefix + "year_renovated", hotel.yearRenovated)
        put(prefix + "distance_to_center", hotel.distanceToCenter)
        put(prefix + "districts", gson.toJson(hotel.districts))
        put(prefix + "photo_ids", EntityTypeConverters.longListToString(hotel.photoIds))
        put(prefix + "photos_by_room_type", gson.toJson(hotel.photosByRoomType))
        put(prefix + "badges", EntityTypeConverters.badgeListToString(hotel.badges))
        put(prefix + "amenities_short", gson.toJson(hotel.amenitiesShort))
        put(prefix + "amenities", gson.toJson(hotel.amenities))
        put(prefix + "pois", gson.toJson(hotel.pois))
        // Absent optional fields are stored as NULL, not as the JSON of null, and readHotel passes
        // the possibly null string on to their converters.
        put(prefix + "nearest_pois", hotel.nearestPois?.let(gson::toJson))
        put(prefix + "poi_scores", hotel.poiScores?.let(gson::toJson))
        put(prefix + "trust_you", hotel.trustYou?.let(gson::toJson))
        put(prefix + "known_guests", hotel.knownGuests?.let(gson::toJson))
    }

    /**
     * A NULL id means no city is stored under this prefix, as in a destination row of another
     * type. Otherwise every NOT NULL CITY column is read with !!, which throws
     * NullPointerException when a row breaks the schema.
     */
    private fun Cursor.readCity(prefix: String): CityEntity? {
        val id = int(prefix + "id") ?: return null
        return CityEntity(
            id = id,
            code = string(prefix + "code")!!,
            name = string(prefix + "name")!!,
            latinName = string(prefix + "latin_name")!!,
            fullName = string(prefix + "full_name")!!,
            parentNames = string(prefix + "parent_names"),
            latinFullName = string(prefix + "latin_full_name")!!,
            countryId = int(prefix + "country_id")!!,
            countryCode = string(prefix + "country_code")!!,
            countryName = string(prefix + "country_name")!!,
            latinCountryName = string(prefix + "latin_country_name")!!,
            centerCoordinates = EntityTypeConverters.stringToCoordinates(string(prefix + "center_coordinates")!!),
            iatas = EntityTypeConverters.stringToStringList(string(prefix + "iatas")!!),
            seasons = EntityTypeConverters.stringToSeasonList(string(prefix + "seasons")!!),
            hotelsCount = int(prefix + "hotels_count")!!,
            stateCode = string(prefix + "state_code")!!,
        )
    }

    /**
     * Uses the same NULL-id rule as readCity; only distanceToHotel may come back null.
     */
    private fun Cursor.readPoi(prefix: String): PoiEntity? {
        val id = int(prefix + "id") ?: return null
        return PoiEntity(
            id = id,
            name = string(prefix + "name")!!,
            category = string(prefix + "category")!!,
            coordinates = EntityTypeConverters.stringToCoordinates(string(prefix + "coordinates")!!),
            distanceToHotel = int(prefix + "distanceToHotel"),
        )
    }

    /**
     * Returns null when the id under the prefix is NULL. The city is required, so checkNotNull
     * throws IllegalStateException if the city columns are NULL. trending_speed is a NOT NULL REAL
     * column and is read with getFloat, without a null check.
     */
    private fun Cursor.readHotel(prefix: String): HotelEntity? {
        val id = int(prefix + "id") ?: return null
        return HotelEntity(
            id = id,
            name = string(prefix + "name")!!,
            latinName = string(prefix + "latin_name"),
            city = checkNotNull(readCity(prefix + "city_")),
            coordinates = EntityTypeConverters.stringToCoordinates(string(prefix + "coordinates")!!),
            address = string(prefix + "address")!!,
            stars = int(prefix + "stars")!!,
            rating = int(prefix + "rating")!!,
            ratingReviewsCount = int(prefix + "rating_reviews_count")!!,
            popularity = int(prefix + "popularity")!!,
            trendingSpeed = getFloat(getColumnIndexOrThrow(prefix + "trending_speed")),
            priceGroup = int(prefix + "price_group"),
            propertyType = EntityTypeConverters.intToPropertyType(int(prefix + "property_type")!!),
            extendedPropertyType = EntityTypeConverters.intToExtendedPropertyType(int(prefix + "extended_property_type")!!),
            rentalsType = EntityTypeConverters.intToRentalsType(int(prefix + "rentals_type")!!),
            chain = string(prefix + "chain")!!,
            roomCount = int(prefix + "room_count")!!,
            yearOpened = int(prefix + "year_opened"),
            yearRenovated = int(prefix + "year_renovated"),
            distanceToCenter = int(prefix + "distance_to_center")!!,
            districts = EntityTypeConverters.stringToDistrictList(string(prefix + "districts")!!),
            photoIds = EntityTypeConverters.stringToLongList(string(prefix + "photo_ids")!!),
            photosByRoomType = EntityTypeConverters.stringToPhotoMap(string(prefix + "photos_by_room_type")!!),
            badges = EntityTypeConverters.stringToBadgeList(string(prefix + "badges")!!),
            amenitiesShort = EntityTypeConverters.stringToAmenitiesShortList(string(prefix + "amenities_short")!!),
            amenities = EntityTypeConverters.stringToAmenities(string(prefix + "amenities")!!),
            pois = EntityTypeConverters.stringToPoisList(string(prefix + "pois")!!),
            nearestPois = EntityTypeConverters.stringToNearestPoisMap(string(prefix + "nearest_pois")),
            poiScores = EntityTypeConverters.stringToPoiScores(string(prefix + "poi_scores")),
            trustYou = EntityTypeConverters.stringToTrustYou(string(prefix + "trust_you")),
            knownGuests = EntityTypeConverters.stringToKnownGuestsList(string(prefix + "known_guests")),
        )
    }

    /**
     * Looks a column up by name, so a missing column throws IllegalArgumentException from
     * getColumnIndexOrThrow, while a NULL value gives null. The int and long forms below work the
     * same way.
     */
    private fun Cursor.string(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.int(column: String): Int? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

    private fun Cursor.long(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
}
