/*
 * Turns search parameters into a price calendar request, taking the route from the first segment
 * and the stay length from the gap to a second segment when the caller gives no bounds.
 */
package ru.cyvatix.repositories.pricecalendar

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.priceutils.PassengerPriceCalculator
import ru.cyvatix.api.minprices.`object`.PriceCalendarRequestParams
import ru.cyvatix.core.search.params.SearchParams

class PriceChartLoader(
    val priceCalculator: PassengerPriceCalculator,
    val priceChartRepository: PriceChartRepository
) {

    fun convertToRequestParams(
        searchParams: SearchParams,
        minDaysStay: Int?,
        maxDaysStay: Int?
    ): PriceCalendarRequestParams {
        // segments must not be empty, because first() throws on an empty list.
        val firstSearchSegment = searchParams.segments.first()
        val lastSearchSegment = searchParams.segments.getOrNull(1)
        // With a single segment this is null, so the stay bounds come only from the arguments and
        // the final flag is true.
        val daysStayBetween = lastSearchSegment?.let { lastSegment ->
            DateUtils.getDaysBetween(firstSearchSegment.date, lastSegment.date, false)
        }

        // The arguments are positional, so their order must match the constructor's parameters.
        return PriceCalendarRequestParams(
            firstSearchSegment.origin,
            firstSearchSegment.destination,
            false,
            searchParams.tripClass,
            maxDaysStay ?: daysStayBetween,
            minDaysStay ?: daysStayBetween,
            lastSearchSegment == null
        )
    }

}
