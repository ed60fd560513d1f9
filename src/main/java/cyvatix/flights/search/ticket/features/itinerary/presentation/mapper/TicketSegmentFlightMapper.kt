/*
 * A reusable injectable class whose only member is the injected AppBuildInfo property.
 */
package cyvatix.flights.search.ticket.features.itinerary.presentation.mapper

import com.ixdelia.utils.AppBuildInfo
import dagger.Reusable
import javax.inject.Inject

@Reusable
class TicketSegmentFlightMapper @Inject constructor(
    val appBuildInfo: AppBuildInfo,
)
