/*
 * Pays an assisted-booking order in up to three sequential repository calls: fetch the order, add
 * the requested SSRs if needed, then pay. Each repository response is passed to its own tracker as
 * soon as it succeeds, before it is mapped. Only a booked order goes on to the later calls. Orders
 * that are already paid, unavailable, awaiting 3-D Secure or of unknown payment status are
 * answered from the fetched state with no further requests. Every outcome from every stage is
 * folded into one PayOrderResult, and transport-level failures are shared through one helper.
 */
package cyvatix.flights.booking.assisted.usecase

import com.calbelor.ui.ServerErrors
import cyvatix.flights.booking.assisted.domain.model.AddSsrResult
import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.PayParams
import cyvatix.flights.booking.assisted.domain.model.PayResult
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.statistics.AddSsrResponseTracker
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker
import cyvatix.flights.booking.assisted.statistics.PayResponseTracker
import io.reactivex.Single
import timber.log.Timber

/**
 * Holds no mutable state of its own; each invoke call builds a new, independent Single chain.
 */
class PayOrderUseCase(
    private val assistedBookingRepository: AssistedBookingRepository,
    private val getOrderResponseTracker: GetOrderResponseTracker,
    private val addSsrResponseTracker: AddSsrResponseTracker,
    private val payResponseTracker: PayResponseTracker
) {

    /**
     * Nothing runs until the returned Single is subscribed. Only Response values are mapped here.
     * An error signalled by a repository Single itself is not caught and reaches the subscriber as
     * an Rx error.
     */
    operator fun invoke(
        orderId: String,
        ssr: List<Ssr>,
        payParams: PayParams
    ): Single<PayOrderResult> {
        // The fetched order's state decides whether any further request is made at all.
        return assistedBookingRepository.getOrder(orderId)
            .doOnSuccess(getOrderResponseTracker::track)
            .flatMap { response ->
                when (response) {
                    is Response.Success -> when (val order = response.result) {
                        is Order.Booked -> {
                            // add the SSRs unless the booked order already has exactly them, then pay the order
                            val addSsrResponse = if (ssr == order.bookedSsr) {
                                // The comparison is List equality, so it is order-sensitive:
                                // booked [A, B] against requested [B, A] counts as different and
                                // triggers addSsr. This synthesized success is never passed to the
                                // add-SSR tracker.
                                Single.just<Response<AddSsrResult>>(Response.Success(AddSsrResult.Success))
                            } else {
                                // Tracking happens only when the add-SSR request is really sent.
                                assistedBookingRepository.addSsr(orderId, ssr)
                                    .doOnSuccess(addSsrResponseTracker::track)
                            }
                            // The value here is either the real add-SSR response or the
                            // synthesized success, so both paths share the mapping below.
                            addSsrResponse.flatMap {
                                when (it) {
                                    is Response.Success -> when (val addSsrResult = it.result) {
                                        // Payment is attempted only after the SSRs are confirmed;
                                        // every add-SSR failure below ends the chain without
                                        // calling pay.
                                        AddSsrResult.Success -> {
                                            assistedBookingRepository.pay(orderId, payParams)
                                                .doOnSuccess(payResponseTracker::track)
                                                .map { payResponse ->
                                                    when (payResponse) {
                                                        is Response.Success -> when (val payResult = payResponse.result) {
                                                            is PayResult.Success ->
                                                                PayOrderResult.Success(bookingReference = payResult.bookingReference)
                                                            is PayResult.Failure.AddSsrError ->
                                                                PayOrderResult.Failure.AddSsrError(payResult.ssrToErrorCode)
                                                            // Pay can still report SSR, price and validation
                                                            // problems itself, and these map to the same failure
                                                            // types as the add-SSR stage below.
                                                            PayResult.Failure.NotAvailableError ->
                                                                PayOrderResult.Failure.TicketUnavailable
                                                            PayResult.Failure.PaymentError ->
                                                                PayOrderResult.Failure.PaymentError
                                                            is PayResult.Failure.PaymentUnknownError ->
                                                                PayOrderResult.Failure.PaymentStatusUnknown
                                                            is PayResult.Failure.PriceChanged ->
                                                                PayOrderResult.Failure.PriceChanged(payResult.tariffPaymentInfo)
                                                            is PayResult.Failure.GenericError,
                                                            PayResult.Failure.UnknownError -> PayOrderResult.Failure.ServerError
                                                            is PayResult.Failure.ValidationError ->
                                                                PayOrderResult.Failure.ValidationError(payResult.message, payResult.field)
                                                            is PayResult.ThreeDSecureVerificationRequired ->
                                                                PayOrderResult.ThreeDSecureVerificationRequired(payResult.params)
                                                            is PayResult.RedirectToAgencySiteRequired ->
                                                                PayOrderResult.RedirectToAgencySiteRequired(payResult.params)
                                                        }
                                                        is Response.Failure -> mapFailureResponse(payResponse)
                                                    }
                                                }
                                        }
                                        is AddSsrResult.Failure.AddSsrError ->
                                            Single.just(PayOrderResult.Failure.AddSsrError(addSsrResult.ssrToErrorCode))
                                        is AddSsrResult.Failure.PriceChanged ->
                                            Single.just(PayOrderResult.Failure.PriceChanged(addSsrResult.tariffPaymentInfo))
                                        is AddSsrResult.Failure.ValidationError ->
                                            Single.just(PayOrderResult.Failure.ValidationError(addSsrResult.message, addSsrResult.field))
                                        // These mappings mirror the ones for pay results, so a
                                        // caller gets the same failure type whichever request
                                        // reported the problem.
                                        AddSsrResult.Failure.NotAvailableError ->
                                            Single.just(PayOrderResult.Failure.TicketUnavailable)
                                        is AddSsrResult.Failure.GenericError,
                                        AddSsrResult.Failure.UnknownError -> Single.just(PayOrderResult.Failure.ServerError)
                                    }
                                    is Response.Failure -> Single.just(mapFailureResponse(it))
                                }
                            }
                        }
                        is Order.Paid -> Single.just(PayOrderResult.Success(bookingReference = order.bookingReference))
                        is Order.Unavailable -> Single.just(PayOrderResult.Failure.TicketUnavailable)
                        is Order.PaymentUnknown -> Single.just(PayOrderResult.Failure.PaymentStatusUnknown)
                        is Order.ThreeDsRequired -> Single.just(PayOrderResult.ThreeDSecureVerificationRequired(order.threeDSecureVerificationParams))
                        is Order.Created -> {
                            // A created order has not reached the booked state, so trying to pay
                            // it is treated as a client-side mistake: it is logged, and no request
                            // is sent.
                            Timber.e(IllegalStateException("Unable to pay, the order has status created"))
                            Single.just(PayOrderResult.Failure.ClientError)
                        }
                    }
                    is Response.Failure -> Single.just(mapFailureResponse(response))
                }
            }
    }

    /**
     * Turns the transport-level failures shared by all three requests into results. ServerErrors
     * splits HTTP codes into server or client errors, network problems pass through as
     * NetworkError, and unexpected errors become ClientError.
     */
    private fun mapFailureResponse(response: Response.Failure): PayOrderResult.Failure {
        return when (response) {
            is Response.Failure.HttpError ->
                if (ServerErrors.isServerError_eP7w8HA(response.code)) PayOrderResult.Failure.ServerError
                else PayOrderResult.Failure.ClientError
            is Response.Failure.NetworkError ->
                PayOrderResult.Failure.NetworkError
            is Response.Failure.UnexpectedError -> {
                // Only unexpected errors are logged here; HTTP and network failures are returned
                // without logging.
                Timber.e(response.exception)
                PayOrderResult.Failure.ClientError
            }
        }
    }
}
