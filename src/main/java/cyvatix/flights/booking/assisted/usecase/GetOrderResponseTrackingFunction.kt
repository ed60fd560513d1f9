/*
 * Exposes the tracker's track call as a (Response<Order>) -> Unit function, so order responses,
 * successful or failed, can be reported as a side effect.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker

class GetOrderResponseTrackingFunction(
    private val tracker: GetOrderResponseTracker
) : (Response<Order>) -> Unit {

    override fun invoke(response: Response<Order>) {
        tracker.track(response)
    }
}
