/*
 * Translates between the domain booking-info item and the database DTO: addInfo turns an item into
 * a DTO and inserts it, and getLastInfo maps the DAO's last row back into an item. Both return
 * cold Rx streams whose DAO work runs on the IO scheduler once subscribed.
 */
package cyvatix.profile.flightsbookinginfo.data

import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDto
import cyvatix.profile.flightsbookinginfo.domain.model.FlightsBookingInfoItem
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

class FlightsBookingInfoRepositoryImpl(
    val dao: FlightsBookingInfoDao
) : FlightsBookingInfoRepository {
    override fun addInfo(item: FlightsBookingInfoItem): Completable {
        // The id is always 0 here because the item carries no id to copy.
        val dbItem = FlightsBookingInfoDto(
            id = 0,
            token = item.token,
            email = item.email,
            timestamp = item.timestamp
        )
        return dao.insert(dbItem)
            .subscribeOn(Schedulers.io())
    }

    override fun getLastInfo(): Maybe<FlightsBookingInfoItem> {
        // If selectLast completes empty, map never runs and the result completes empty too.
        return dao.selectLast()
            .map {
                FlightsBookingInfoItem(
                    token = it.token,
                    email = it.email,
                    timestamp = it.timestamp
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
