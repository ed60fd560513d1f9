package com.calbelor.api.model

import java.io.Serializable

/**
 * A city as the hotels server describes it. parentNames lists the regions above the city, e.g.
 * "Ile-de-France, France", and is empty when there are none.
 */
data class City(
    val id: Int,
    val code: String,
    val name: String,
    val latinName: String,
    val fullName: String,
    val parentNames: String,
    val latinFullName: String,
    val countryId: Int,
    val countryCode: String,
    val countryName: String,
    val latinCountryName: String,
    val centerCoordinates: Coordinates,
    val hotelsCount: Int,
    val iatas: List<String>,
    val seasons: List<Season>,
    val metaSearchRequired: Boolean
) : Serializable

/**
 * A city preset on the device, in the search form's terms: its IATA code is its only one, it
 * has no seasons and needs no meta search; locationId stands for its country. The server's type,
 * translations, priorities and geo flag have no place in City and are dropped.
 */
@Suppress("UNUSED_PARAMETER")
fun City(
    id: Int,
    iata: String,
    fullName: String,
    fullLatinName: String,
    name: String,
    country: String,
    type: String,
    hotelsCount: Int,
    countryCode: String,
    countryLatinCode: String,
    countryFullLatinName: String,
    coordinates: Coordinates,
    locationId: Int,
    translations: List<Any>,
    priorities: List<Any>,
    isGeo: Boolean,
) = City(
    id = id,
    code = iata,
    name = name,
    latinName = fullLatinName,
    fullName = fullName,
    parentNames = "",
    latinFullName = fullLatinName,
    countryId = locationId,
    countryCode = countryCode,
    countryName = country,
    latinCountryName = countryFullLatinName,
    centerCoordinates = coordinates,
    hotelsCount = hotelsCount,
    iatas = listOf(iata),
    seasons = emptyList(),
    metaSearchRequired = false,
)
