/*
 * Flattens stored purchase statistics into a string-keyed parameter map. Enums and nullable flags
 * become fixed labels, and the route lists are spread into numbered keys.
 */
package ru.cyvatix.screen.purchase

import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData

fun BuyStatisticsPersistentData.toParamsMap(): Map<String, Any?> =
    mapOf(
        "Referring Screen" to null,
        "Price" to price,
        "Click Gate ID" to gateId,
        "Click Gate Name" to gateName,
        "Agency index number" to agencyIndex,
        "Airlines" to airlines,
        "Airlines Num" to airlines?.size,
        "Baggage" to when (baggage) {
            // Any baggage value other than these two becomes "unknown".
            BaggageInfo.Type.BAGGAGE_INCLUDED -> "true"
            BaggageInfo.Type.BAGGAGE_NOT_INCLUDED -> "false"
            else -> "unknown"
        },
        "Baggage type" to baggageType,
        "Click Baggage" to ticketBaggageStatus,
        "Click Baggage Added" to baggageAdded,
        "Click Baggage from Upsell" to baggageAddedFromUpsell,
        "Click Gate Type" to when (isAssisted) {
            // The three branches cover every value of the nullable flag, so null maps to
            // "undefined".
            true -> "native-assisted"
            false -> "gate-page"
            null -> "undefined"
        },
        "Codeshare" to codeshare,
        "Direct" to direct,
        "Offer index number" to offerIndex,
        "Search ID" to searchId,
        "Type" to if (isFromFavourites == true) {
            // A null isFromFavourites counts as false, so types is kept.
            listOf("favourite")
        } else {
            types
        },
    ) +
        flights.createIndexedList("Flight Number") +
        departureAirports.createIndexedList("Departure Airport") +
        arrivalAirports.createIndexedList("Arrival Airport") +
        departureDates.createIndexedList("Departure Date") +
        arrivalDates.createIndexedList("Arrival Date")

/**
 * Keys are 1-based: listOf("A1", "B2") with "Flight Number" gives "Flight Number 1" to "A1" and
 * "Flight Number 2" to "B2". A null list gives an empty map.
 */
fun List<String>?.createIndexedList(paramName: String): Map<String, String> =
    this?.mapIndexed { index, value -> "$paramName ${index + 1}" to value }?.toMap().orEmpty()
