/*
 * Declares the asynchronous calls of an assisted booking flow, each returning an RxJava Single
 * that emits a Response wrapper around its result. The ClickData returned by click is an input to
 * init, which also takes a searchId and a numeric url value. The remaining calls act on an order
 * identified by orderId.
 */
package cyvatix.flights.booking.assisted.domain.repository

import cyvatix.flights.booking.assisted.domain.model.AddSsrResult
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.domain.model.BookResult
import cyvatix.flights.booking.assisted.domain.model.CancelThreeDSecureVerificationResult
import cyvatix.flights.booking.assisted.domain.model.ClickData
import cyvatix.flights.booking.assisted.domain.model.InitResult
import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.PayParams
import cyvatix.flights.booking.assisted.domain.model.PayResult
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.domain.model.Ssr

import io.reactivex.Single

interface AssistedBookingRepository {
    fun click(searchId: String, url: Long, marker: String, host: String): Single<Response<ClickData>>
    fun getOrder(orderId: String): Single<Response<Order>>
    fun init(searchId: String, url: Long, clickData: ClickData): Single<Response<InitResult>>
    fun book(orderId: String, bookParams: BookParams): Single<Response<BookResult>>
    fun pay(orderId: String, payParams: PayParams): Single<Response<PayResult>>
    /**
     * Passes the whole list to the order in a single call and yields one AddSsrResult for the
     * batch.
     */
    fun addSsr(orderId: String, ssrs: List<Ssr>): Single<Response<AddSsrResult>>
    fun cancelThreeDSecureVerification(orderId: String): Single<Response<CancelThreeDSecureVerificationResult>>
}
