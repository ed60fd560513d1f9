package com.calbelor.api.model

/**
 * What the server suggests for a typed destination.
 */
data class AutocompleteResponse(
    val cities: List<City>,
    val hotels: List<Hotel>,
    val pois: List<Poi>
)
