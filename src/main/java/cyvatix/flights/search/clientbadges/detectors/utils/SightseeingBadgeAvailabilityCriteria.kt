package cyvatix.flights.search.clientbadges.detectors.utils

import cyvatix.shared.price.Price
import org.threeten.bp.Duration
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * Limits for the sightseeing badge: the remote config gives the minimum trip length and the
 * allowed price difference; the detector stores the fastest duration and the cheapest price of
 * the tickets it is looking at before comparing.
 */
class SightseeingBadgeAvailabilityCriteria(
    val remoteConfig: AsRemoteConfigRepository
) {
    lateinit var fastestTicketDuration: Duration
    lateinit var cheapestTicketPrice: Price
}
