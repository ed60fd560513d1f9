package ru.cyvatix.hotels

import org.threeten.bp.LocalDate
import ru.cyvatix.core.search.params.Passengers

/**
 * Every field is nullable; callers must handle each being absent.
 */
data class HotelCitySearchParameters(
        val iata: String?,
        val checkIn: LocalDate?,
        val checkOut: LocalDate?,
        val passengers: Passengers?
)
