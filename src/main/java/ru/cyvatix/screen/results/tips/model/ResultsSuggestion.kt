package ru.cyvatix.screen.results.tips.model

import org.threeten.bp.LocalDate
import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight
import java.util.Date

/**
 * A tip among the results that may make the trip cheaper or easier. Prices are per passenger.
 */
sealed class ResultsSuggestion {

    /**
     * Flying on [date] instead is [priceDiff] cheaper.
     */
    data class CheaperDatesSuggestion(val priceDiff: Long, val date: LocalDate) : ResultsSuggestion()

    /**
     * The [flight] on a nearby route is [priceDiff] cheaper than the searched one
     * ([initialOrigin] to [initialDestination]).
     */
    data class CheaperRouteSuggestion(
        val initialOrigin: String,
        val initialDestination: String,
        val priceDiff: Long,
        val flight: AlternativeFlight
    ) : ResultsSuggestion()

    /**
     * The route has direct flights on these dates (and back on [returnDates] for a round trip).
     */
    data class DirectDatesSuggestion(val departDates: List<Date>, val returnDates: List<Date>?) : ResultsSuggestion()

    /**
     * Hotels of the destination city, centred on its coordinates.
     */
    data class HotelsSeacrhSuggestion(val cityName: String, val latitude: Double, val longitude: Double) :
        ResultsSuggestion()
}
