/*
 * Holds only a public StringProvider and declares no mapping of its own.
 */
package cyvatix.flights.search.results.presentation.mapper

import com.ixdelia.utils.resources.StringProvider

class NoTicketsViewStateMapper(
    val stringProvider: StringProvider
)
