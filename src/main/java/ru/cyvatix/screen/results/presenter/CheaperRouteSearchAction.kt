/*
 * Confirm action of the cheaper route dialog. It starts a search from the suggested flight's
 * origin to its destination, tagged as coming from the cheaper route card, then opens the
 * searching screen.
 */
package ru.cyvatix.screen.results.presenter

import ru.cyvatix.constants.SearchSource
import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight

class CheaperRouteSearchAction(
    private val flight: AlternativeFlight,
    private val presenter: BaseResultsPresenter<*>
) : () -> Unit {

    override fun invoke() {
        presenter.searchStartInteractor.start(
            departureIata = flight.originIata,
            arrivalIata = flight.destinationIata,
            source = SearchSource.CheaperRouteCard
        )
        presenter.router.openSearchingScreen()
    }
}
