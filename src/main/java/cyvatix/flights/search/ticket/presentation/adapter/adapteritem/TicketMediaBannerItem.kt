/*
 * Adapter item wrapping ad banner params; equality follows the params.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams

data class TicketMediaBannerItem(
    val params: MediaBannerParams,
) : TicketItem
