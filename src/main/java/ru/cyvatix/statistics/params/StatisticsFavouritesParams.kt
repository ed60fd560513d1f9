/*
 * Copies the fields of a favourites action event and flattens them into a string-keyed map for
 * statistics. Optional values become keys only when they are non-null, the class is always
 * "Economy", and destinations are spread over one plain key or several numbered keys.
 */
package ru.cyvatix.statistics.params

import cyvatix.common.util.isNotNullNorEmpty
import ru.cyvatix.ottoevents.stats.StatsFavouritesActionEvent

class StatisticsFavouritesParams(event: StatsFavouritesActionEvent) {
    val source: String = event.source
    val action = event.action
    val followMinimalPrice = event.followMinimalPrice
    val followTicketPrice = event.followTicketPrice
    val referringScreen: String = event.referringScreen
    val destinationCities = event.cities
    val destinationCountries = event.countries
    val price = event.price
    val departureCity = event.departure
    val type = event.type

    fun toMap(): Map<String, Any> {
        // Referring Screen, Source, Class and Price are always set; the other keys appear only
        // when their value is non-null.
        val paramsMap = hashMapOf<String, Any>("Referring Screen" to referringScreen)
        action?.let { paramsMap["Action"] = it }
        paramsMap["Source"] = source
        paramsMap["Class"] = "Economy"
        followMinimalPrice?.let { paramsMap["Follow minimal price"] = it }
        followTicketPrice?.let { paramsMap["Follow favourite tickets price"] = it }
        departureCity?.let { paramsMap["Departure City"] = it }
        type?.let { paramsMap["Type"] = it }
        if (destinationCities.isNotNullNorEmpty()) {
            if (destinationCities?.size == 1) {
                paramsMap["Arrival City"] = destinationCities.first()
            } else {
                // Several cities get zero-based keys: two cities give "Arrival City 0" and
                // "Arrival City 1".
                destinationCities?.forEachIndexed { i, value ->
                    paramsMap.put("Arrival City ${i}", value)
                }
            }
        }
        if (destinationCountries.isNotNullNorEmpty()) {
            if (destinationCountries?.size == 1) {
                paramsMap["Arrival Country"] = destinationCountries.first()
            } else {
                // Several countries get one-based keys: two countries give "Arrival Country 1" and
                // "Arrival Country 2".
                destinationCountries?.forEachIndexed { i, value ->
                    paramsMap.put("Arrival Country ${i + 1}", value)
                }
            }
        }
        // A missing, zero or negative price is sent as "-".
        if (price != null && price > 0) {
            paramsMap["Price"] = price
        } else {
            paramsMap["Price"] = "-"
        }
        return paramsMap
    }
}
