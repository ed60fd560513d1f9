package cyvatix.profile.flightsbookinginfo.domain.repository

import cyvatix.profile.flightsbookinginfo.domain.model.FlightsBookingInfoItem
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The e-mails given at flight bookings, kept so later screens can suggest the last one.
 */
interface FlightsBookingInfoRepository {
    fun addInfo(item: FlightsBookingInfoItem): Completable

    /**
     * The latest saved booking info; empty when none was saved.
     */
    fun getLastInfo(): Maybe<FlightsBookingInfoItem>
}
