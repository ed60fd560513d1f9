/*
 * Search action for the cheaper nearby dates offers screen. It starts a new search for the picked
 * depart date and optional return date, both formatted as ISO dates and tagged with the nearest
 * dates card source, then opens the searching screen.
 */
package ru.cyvatix.screen.results.presenter

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.constants.SearchSource

class CheaperDatesSearchAction(private val presenter: BaseResultsPresenter<*>) : (LocalDate, LocalDate?) -> Unit {

    override fun invoke(departDate: LocalDate, dateTo: LocalDate?) {
        presenter.searchStartInteractor.start(
            dateFrom = departDate.format(DateTimeFormatter.ISO_DATE),
            dateTo = dateTo?.format(DateTimeFormatter.ISO_DATE),
            source = SearchSource.NearestDatesCard
        )
        presenter.router.openSearchingScreen()
    }
}
