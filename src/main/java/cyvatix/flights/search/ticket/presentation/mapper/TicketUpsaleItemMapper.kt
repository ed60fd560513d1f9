package cyvatix.flights.search.ticket.presentation.mapper

import com.ixdelia.utils.resources.StringProvider

/**
 * Gives the upsale rows the strings they are worded with.
 */
class TicketUpsaleItemMapper(
    val stringProvider: StringProvider,
)
