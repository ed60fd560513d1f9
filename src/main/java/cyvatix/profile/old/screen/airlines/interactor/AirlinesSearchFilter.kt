/*
 * Filters airline view models by name, ignoring whitespace and letter case, as a map step in the
 * presenter's RxJava chain.
 */
package cyvatix.profile.old.screen.airlines.interactor

import cyvatix.profile.old.screen.airlines.model.AirlineViewModel

import io.reactivex.functions.Function

class AirlinesSearchFilter(private val interactor: AirlinesInteractor,
                           private val searchingString: String)

    : Function<List<@JvmSuppressWildcards AirlineViewModel>,
        List<@JvmSuppressWildcards AirlineViewModel>> {

    override fun apply(airlines: List<@JvmSuppressWildcards AirlineViewModel>)
    : List<AirlineViewModel> {
        // Example: the search "Air  France" becomes "airfrance" and matches the name "Air France";
        // an empty search string matches every airline, because contains("") is true.
        val adjustedSearchString = searchingString.replace("\\s+".toRegex(), "")
            .toLowerCase()

        return airlines.filter { airlineModel ->
            airlineModel.name
                .replace("\\s+".toRegex(), "")
                .toLowerCase()
                .contains(adjustedSearchString)
        }.toList()
    }

}
