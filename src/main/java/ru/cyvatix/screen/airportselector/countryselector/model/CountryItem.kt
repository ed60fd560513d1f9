package ru.cyvatix.screen.airportselector.countryselector.model

/**
 * A row of the country selector list: a section header or a city.
 */
interface CountryItem

/** A section title row. */
class HeaderCountryItem(val title: String) : CountryItem

/**
 * A city of the country; [priceString] is the formatted lowest price to it, null for cities
 * without a known price.
 */
class CityCountryItem(
    val priceString: String?,
    val cityName: String,
    val destinationIata: String
) : CountryItem {

    constructor(cityName: String, destinationIata: String) : this(null, cityName, destinationIata)
}
