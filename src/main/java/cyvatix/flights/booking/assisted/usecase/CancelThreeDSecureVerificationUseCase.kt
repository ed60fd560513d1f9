package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.statistics.CancelThreeDSecureVerificationResponseTracker
import io.reactivex.Single

/**
 * Cancels the order's pending 3-D Secure verification. The response is tracked before it is
 * reduced to success or failure.
 */
class CancelThreeDSecureVerificationUseCase(
    private val assistedBookingRepository: AssistedBookingRepository,
    private val tracker: CancelThreeDSecureVerificationResponseTracker
) {
    operator fun invoke(orderId: String): Single<CancelThreeDSecureVerificationResult> =
        assistedBookingRepository.cancelThreeDSecureVerification(orderId)
            .doOnSuccess(CancelThreeDSecureVerificationTrackFunction(tracker))
            .map(CancelThreeDSecureVerificationResultMapper)
}
