package cyvatix.profile.flightsbookinginfo.domain.usecase

import cyvatix.profile.flightsbookinginfo.domain.model.FlightsBookingInfoItem
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import io.reactivex.Maybe

/**
 * The booking info saved last; empty when there is none.
 */
class GetLastBookingInfoUseCase(
    val flightsBookingInfoRepository: FlightsBookingInfoRepository
) {
    operator fun invoke(): Maybe<FlightsBookingInfoItem> = flightsBookingInfoRepository.getLastInfo()
}
