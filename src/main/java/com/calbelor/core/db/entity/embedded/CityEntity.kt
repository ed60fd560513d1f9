/*
 * Holds a city's columns for embedding in a Room entity and converts them into the API City model
 * through createCity. Every field is copied one to one, except that parentNames is defaulted and
 * the caller adds the landing flag.
 */
package com.calbelor.core.db.entity.embedded

import androidx.room.ColumnInfo
import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Season

/**
 * Coordinates, iatas and seasons each map to a single column, which Room can store only through
 * type converters; iatas is the one mutable property.
 */
internal data class CityEntity(
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "code")
    val code: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "latin_name")
    val latinName: String,

    @ColumnInfo(name = "full_name")
    val fullName: String,

    @ColumnInfo(name = "parent_names")
    val parentNames: String?,

    @ColumnInfo(name = "latin_full_name")
    val latinFullName: String,

    @ColumnInfo(name = "country_id")
    val countryId: Int,

    @ColumnInfo(name = "country_code")
    val countryCode: String,

    @ColumnInfo(name = "country_name")
    val countryName: String,

    @ColumnInfo(name = "latin_country_name")
    val latinCountryName: String,

    @ColumnInfo(name = "center_coordinates")
    val centerCoordinates: Coordinates,

    @ColumnInfo(name = "iatas")
    var iatas: List<String>,

    @ColumnInfo(name = "seasons")
    val seasons: List<Season>,

    @ColumnInfo(name = "hotels_count")
    val hotelsCount: Int,

    @ColumnInfo(name = "state_code")
    val stateCode: String
) {
    /**
     * A null parentNames becomes an empty string, so City never receives null there. isLandingData
     * is passed positionally as the last argument and is not one of the stored columns.
     */
    fun createCity(isLandingData: Boolean): City = City(
        id = id,
        code = code,
        name = name,
        latinName = latinName,
        fullName = fullName,
        parentNames = parentNames.orEmpty(),
        latinFullName = latinFullName,
        countryId = countryId,
        countryCode = countryCode,
        countryName = countryName,
        latinCountryName = latinCountryName,
        centerCoordinates = centerCoordinates,
        hotelsCount = hotelsCount,
        iatas = iatas,
        seasons = seasons,
        isLandingData
    )
}
