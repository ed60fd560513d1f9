package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker
import io.reactivex.Single

/**
 * Reads the order's current state. The raw response is tracked before it is reduced to a
 * GetOrderResult.
 */
class GetOrderUseCase(
    private val assistedBookingRepository: AssistedBookingRepository,
    private val getOrderResponseTracker: GetOrderResponseTracker
) {
    operator fun invoke(orderId: String): Single<GetOrderResult> =
        assistedBookingRepository.getOrder(orderId)
            .doOnSuccess(GetOrderResponseTrackingFunction(getOrderResponseTracker))
            .map(GetOrderResultMapper)
}
