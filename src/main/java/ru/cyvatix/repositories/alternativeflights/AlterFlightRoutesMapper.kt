/*
 * Converts an alternative-flights API response into AlternativeFlight models as an RxJava Function
 * usable in a map step; a missing flight list yields an empty list.
 */
package ru.cyvatix.repositories.alternativeflights

import io.reactivex.functions.Function
import kotlin.math.roundToInt
import org.threeten.bp.LocalDate
import ru.cyvatix.api.mobileintelligence.objects.AlterFlightResponse
import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight

class AlterFlightRoutesMapper(
    private val repository: AlternativeFlightRepository
) : Function<AlterFlightResponse, List<AlternativeFlight>> {
    // Flights lacking an origin, destination, price or departure date are skipped.
    override fun apply(response: AlterFlightResponse) = response.alternativeFlights?.mapNotNull { flight ->
        with(flight) {
            // A return@mapNotNull inside these arguments drops only the current flight. A
            // malformed date makes LocalDate.parse throw. isDirect defaults to false, and the hit
            // ratio is rounded to the nearest Int, so 42.5 becomes 43.
            AlternativeFlight(
                originIata = origin?.code ?: return@mapNotNull null,
                destinationIata = destination?.code ?: return@mapNotNull null,
                price = price?.toDouble() ?: return@mapNotNull null,
                departDate = departDate?.let { LocalDate.parse(it) } ?: return@mapNotNull null,
                returnDate = returnDate?.let { LocalDate.parse(it) },
                isDirect = isDirect ?: false,
                distanceDiff = alternativeDistance,
                popularityPercent = alternativeOriginHitRatio?.roundToInt()
            )
        }
    } ?: emptyList()
}
