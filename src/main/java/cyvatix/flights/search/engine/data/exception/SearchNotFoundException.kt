/*
 * Exception for a sign with no matching search; its message embeds the sign's string form.
 */
package cyvatix.flights.search.engine.data.exception

import cyvatix.flights.search.engine.model.SearchSign

internal class SearchNotFoundException(sign: SearchSign) : Exception(
    buildString {
        append("Search with sign ")
        append(sign)
        append(" not found")
    }
)
