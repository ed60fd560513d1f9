package ru.cyvatix.api.minprices.`object`

import com.google.gson.annotations.SerializedName

/**
 * The latest lowest prices to the cities of a country.
 */
class CountryPricesResponse(@SerializedName("data") val prices: List<Price>)
