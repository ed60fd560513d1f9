package cyvatix.flights.search.results

import ru.cyvatix.search.SearchStatus

/**
 * A search has been started: it runs, has finished or has stopped with an error or by the user.
 */
val SearchStatus.isLaunched: Boolean
    get() = this !is SearchStatus.Idle
