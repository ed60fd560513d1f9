/*
 * Stateless filter that passes a search status only when it is the Finished case.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import io.reactivex.functions.Predicate
import ru.cyvatix.search.SearchStatus

internal object FinishedSearchPredicate : Predicate<SearchStatus> {

    override fun test(status: SearchStatus): Boolean {
        return status is SearchStatus.Finished
    }
}
