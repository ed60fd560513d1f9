/*
 * Builds the results toolbar from the search parameters. The title is a route made from the city
 * names of the first origin and the last destination. The subtitle holds the dates and the
 * passenger count. Both city lookups are zipped into one Single on the computation scheduler, and
 * the subtitle is added in map once the title arrives.
 */
package cyvatix.flights.search.results.presentation.mapper

import cyvatix.common.date.DateToStringFormatter
import cyvatix.common.date.DateUtils
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.results.presentation.viewstate.ResultsToolbarViewState
import cyvatix.flights.search.shared.searchparams.SearchParams

import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.LocalDate

import ru.cyvatix.core.R

class ToolbarViewStateMapper(
    private val placesRepository: PlacesRepository,
    private val stringProvider: StringProvider,
) {

    /**
     * params.segments must not be empty, since first() and last() throw on an empty list.
     */
    fun map(params: SearchParams): Single<ResultsToolbarViewState> {
        val routeName =
            placesRepository.getCityNameForIata(params.segments.first().origin.code)
                .zipWith(placesRepository.getCityNameForIata(params.segments.last().destination.code)) { originCityName, destinationCityName ->
                    stringProvider.getString(R.string.range_template_en_dash, originCityName, destinationCityName)
                }
                .subscribeOn(Schedulers.computation())

        return routeName.map {
            val depDate = params.segments.first().date
            // The return date is taken only when there is more than one segment. With a single
            // segment it is null and only the departure date is shown, with the year added when it
            // differs from the current year, as in the pattern "d MMMM yyyy".
            val retDate = params.segments.last().date.takeIf { params.segments.size > 1 }
            val passengersCount = params.passengers.all
            ResultsToolbarViewState(
                it,
                stringProvider.getQuantityString(
                    R.plurals.label_dates_passengers,
                    passengersCount,
                    if (retDate == null) depDate.format(DateUtils.fromPattern(if (depDate.year != LocalDate.now().year) "d MMMM yyyy" else "d MMMM"))
                    else DateToStringFormatter.formatPeriod(depDate, retDate),
                    passengersCount,
                ),
            )
        }
    }
}
