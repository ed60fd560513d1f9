/*
 * Turns a failed bookings request into its fallback: an HttpException with code 401 becomes an
 * UnauthorizedException error, and any other throwable becomes an empty booking list.
 */
package cyvatix.profile.findticket.data.repository

import cyvatix.profile.findticket.domain.exception.UnauthorizedException
import cyvatix.profile.findticket.domain.model.Booking
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException

internal object UnauthorizedErrorMapper : Function<Throwable, Single<List<Booking>>> {

    override fun apply(throwable: Throwable): Single<List<Booking>> {
        val isUnauthorizedException = throwable is HttpException && throwable.code() == 401
        return if (isUnauthorizedException) Single.error(UnauthorizedException())
        else Single.just(emptyList())
    }
}
