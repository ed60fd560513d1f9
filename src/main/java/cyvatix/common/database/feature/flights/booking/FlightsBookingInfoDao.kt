package cyvatix.common.database.feature.flights.booking

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface FlightsBookingInfoDao {

    /**
     * An id of 0 lets the database give the row a new id.
     */
    @Insert
    fun insert(info: FlightsBookingInfoDto): Completable

    @Query("SELECT * FROM flights_booking_info ORDER BY timestamp DESC, id DESC LIMIT 1")
    fun selectLast(): Maybe<FlightsBookingInfoDto>
}
