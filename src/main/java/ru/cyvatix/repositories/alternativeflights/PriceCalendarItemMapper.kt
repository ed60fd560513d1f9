/*
 * Maps a price-calendar response to AlternativeFlight models as an RxJava Function; a null prices
 * list gives an empty list, and each item becomes exactly one flight.
 */
package ru.cyvatix.repositories.alternativeflights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.api.minprices.`object`.PriceCalendarResponse
import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight

class PriceCalendarItemMapper(
    private val repository: AlternativeFlightRepository
) : Function<PriceCalendarResponse, List<AlternativeFlight>> {
    override fun apply(response: PriceCalendarResponse) = response.prices?.map(::mapPriceCalendarItem) ?: emptyList()

    /**
     * No item is dropped here: departDate is parsed unconditionally, so malformed text throws.
     * isDirect holds only when numberOfChanges is 0, and distance and popularity stay null.
     */
    private fun mapPriceCalendarItem(item: PriceCalendarItem) = with(item) {
        AlternativeFlight(
            originIata = origin,
            destinationIata = destination,
            departDate = LocalDate.parse(departDate),
            returnDate = returnDate?.let { LocalDate.parse(it) },
            price = value.toDouble(),
            isDirect = numberOfChanges == 0,
            distanceDiff = null,
            popularityPercent = null
        )
    }
}
