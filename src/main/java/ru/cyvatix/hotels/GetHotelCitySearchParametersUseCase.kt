package ru.cyvatix.hotels

import org.threeten.bp.LocalDate
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.destinationIata
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * The hotel search that goes with the current flight search: in the destination city, from the
 * arrival date to the date of the next flight (or for one night when there is none), for the same
 * travellers.
 */
class GetHotelCitySearchParametersUseCase(private val searchParamsRepository: SearchParamsRepository) {

    operator fun invoke(): HotelCitySearchParameters = fromSearchParams(searchParamsRepository.get())

    private fun fromSearchParams(params: SearchParams): HotelCitySearchParameters {
        val segments = params.segments
        val checkIn = LocalDate.parse(segments.first().date)
        val checkOut = segments.getOrNull(1)?.date
            ?.let(LocalDate::parse)
            ?.takeIf { it.isAfter(checkIn) }
            ?: checkIn.plusDays(1)
        return HotelCitySearchParameters(
            iata = params.destinationIata,
            checkIn = checkIn,
            checkOut = checkOut,
            passengers = params.passengers,
        )
    }
}
