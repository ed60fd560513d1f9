/*
 * Exception for a search whose result is missing, with the sign's string form embedded in its
 * message.
 */
package cyvatix.flights.search.engine.data.exception

import cyvatix.flights.search.engine.model.SearchSign

internal class SearchResultNotFoundException(sign: SearchSign) :
    Exception(
        buildString {
            append("Result for search with sign ")
            append(sign)
            append(" not found")
        }
    )
