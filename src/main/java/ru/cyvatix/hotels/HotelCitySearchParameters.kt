package ru.cyvatix.hotels

import org.threeten.bp.LocalDate
import ru.cyvatix.core.search.params.Passengers

/**
 * A hotel search that fits the flight search: the destination city, the stay and the travellers.
 */
data class HotelCitySearchParameters(
        val iata: String,
        val checkIn: LocalDate,
        val checkOut: LocalDate,
        val passengers: Passengers
)
