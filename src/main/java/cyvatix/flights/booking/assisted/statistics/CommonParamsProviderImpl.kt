/*
 * Collects the common statistics ids for assisted booking from the init params, the click and
 * order repositories and the profile store. It reads them again on every call, so the click and
 * order ids stay null until those repositories hold data.
 */
package cyvatix.flights.booking.assisted.statistics

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.ClickDataRepository
import ru.cyvatix.repositories.profile.ProfileStorage

internal class CommonParamsProviderImpl(
    private val orderRepository: AssistedBookingInitDataRepository,
    private val clickDataRepository: ClickDataRepository,
    private val profileStorage: ProfileStorage,
    private val initParams: AssistedBookingInitParams
) : AssistedBookingStatistics.CommonParamsProvider {

    override fun commonParams(): AssistedBookingStatistics.CommonParams {
        // gateKey.toInt() throws NumberFormatException when the key is not a plain integer, and
        // then the whole call fails; the user id is sent only for a logged-in profile.
        return AssistedBookingStatistics.CommonParams(
            gateId = initParams.buyInfo.gateKey.toInt(),
            searchId = initParams.searchId,
            clickId = clickDataRepository.getClickDataOrNull()?.strClickId,
            orderId = orderRepository.getInitDataOrNull()?.orderId,
            guestiaId = if (profileStorage.isLoggedIn) profileStorage.getUserId() else null
        )
    }
}
