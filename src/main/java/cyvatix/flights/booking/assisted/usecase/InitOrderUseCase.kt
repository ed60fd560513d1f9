package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.ClickDataRepository
import cyvatix.flights.booking.assisted.statistics.ClickResponseTracker
import cyvatix.flights.booking.assisted.statistics.InitResponseTracker
import io.reactivex.Single

/**
 * Starts an assisted order: clicks the gate's proposal, stores and tracks the click, then inits
 * the order with it (see InitOrderSingleMapper), which stores and tracks the init data.
 */
class InitOrderUseCase(
    val initDataRepository: AssistedBookingInitDataRepository,
    val assistedBookingRepository: AssistedBookingRepository,
    val clickDataRepository: ClickDataRepository,
    val clickResponseTracker: ClickResponseTracker,
    val initResponseTracker: InitResponseTracker,
    val initParams: AssistedBookingInitParams
) {
    operator fun invoke(): Single<InitOrderResult> =
        assistedBookingRepository.click(
            initParams.searchId,
            initParams.buyInfo.url,
            initParams.marker,
            initParams.buyInfo.host
        )
            .doOnSuccess(ClickDataConsumer(this))
            .doOnSuccess(ClickResponseTrackAction(clickResponseTracker))
            .flatMap(InitOrderSingleMapper(this))
}
