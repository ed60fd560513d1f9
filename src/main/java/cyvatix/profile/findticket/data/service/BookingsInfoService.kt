package cyvatix.profile.findticket.data.service

import cyvatix.profile.findticket.data.service.model.BookingsInfoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The bookings the signed-in user made with one seller. Answers 401 without a valid session.
 */
interface BookingsInfoService {
    @GET("bookings")
    fun getBookingsInfo(
        @Query("gate_id") gateId: Long,
        @Query("token") token: String
    ): Single<BookingsInfoResponse>
}
