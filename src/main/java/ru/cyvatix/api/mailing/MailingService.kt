package ru.cyvatix.api.mailing

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.cyvatix.api.mailing.request.ActualizeRequestBody

/**
 * The mailing (news and offers) service of the device.
 */
interface MailingService {

    /**
     * Tells the service the device's push token, locale, currency and host, so its messages reach
     * the device in the right language and currency.
     */
    @POST("subscriber/actualize")
    fun actualize(@Header(USER_TOKEN) token: String, @Body body: ActualizeRequestBody): Completable

    companion object {
        const val USER_TOKEN = "X-User-Token"
    }
}
