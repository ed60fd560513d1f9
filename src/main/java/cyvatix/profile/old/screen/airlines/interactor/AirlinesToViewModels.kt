/*
 * Converts database airline records into view models as the first map step of the presenter's
 * pipeline. Each nullable AirlineDbModel field that is null becomes an empty string, so later
 * steps such as the search filter can call string methods on name without null checks.
 */
package cyvatix.profile.old.screen.airlines.interactor

import cyvatix.profile.old.screen.airlines.model.AirlineViewModel

import io.reactivex.functions.Function

import ru.cyvatix.db.model.AirlineDbModel

class AirlinesToViewModels(private val interactor: AirlinesInteractor)
    : Function<List<@JvmSuppressWildcards AirlineDbModel>, List<@JvmSuppressWildcards AirlineViewModel>> {

    override fun apply(airlines: List<@JvmSuppressWildcards AirlineDbModel>): List<AirlineViewModel> {
        // The output list has the same size and order as the input.
        return airlines.map {
            airlineModel ->
            AirlineViewModel(
                iata = airlineModel.iata ?: "",
                name = airlineModel.name ?: "",
                url = airlineModel.url ?: "",
                phone = airlineModel.phone ?: "",
                feedback = airlineModel.feedback ?: "",
                address = airlineModel.address ?: "",
                baggage = airlineModel.baggage ?: "",
                animals = airlineModel.animals ?: "",
                checkin = airlineModel.checkin ?: "",
                wiki = airlineModel.wiki ?: ""
            )
        }
    }

}
