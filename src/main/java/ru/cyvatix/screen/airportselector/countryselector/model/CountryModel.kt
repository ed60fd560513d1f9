/*
 * Immutable value pairing the list of CountryItem rows with an integer citiesWithPricesCount.
 */
package ru.cyvatix.screen.airportselector.countryselector.model

data class CountryModel(val countryItems: List<CountryItem>, val citiesWithPricesCount: Int)
