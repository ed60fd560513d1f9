/*
 * Date pick handler of the direct flights calendar. It starts a direct-only search for the picked
 * depart date and optional return date, formatted as ISO dates and tagged with the direct flights
 * card source, then opens the searching screen.
 */
package ru.cyvatix.screen.results.presenter

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.api.directflights.DirectFlightsData
import ru.cyvatix.constants.SearchSource

class DirectFlightDatesSearchAction(
    private val presenter: BaseResultsPresenter<*>,
    private val directFlightsData: DirectFlightsData
) : (LocalDate, LocalDate?) -> Unit {

    override fun invoke(departDate: LocalDate, dateTo: LocalDate?) {

        presenter.searchStartInteractor.start(
            dateFrom = departDate.format(DateTimeFormatter.ISO_DATE),
            dateTo = dateTo?.format(DateTimeFormatter.ISO_DATE),
            isDirectTicket = true,
            source = SearchSource.DirectFlightsCard
        )
        presenter.router.openSearchingScreen()
    }
}
