/*
 * Books an order only after fetching its current state. The order is loaded and its response
 * tracked, and the order's status decides what happens next: fail at once, reuse an earlier
 * booking, or ask the repository to book. Booking responses are tracked and translated into
 * BookOrderResult. Failure responses from either call go through mapFailureResponse. Outcomes
 * expressed as Response values reach the caller as a successful Single; errors signalled by the
 * repository's Singles themselves are not caught here.
 */
package cyvatix.flights.booking.assisted.usecase

import com.calbelor.ui.ServerErrors
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.domain.model.BookResult
import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.statistics.BookResponseTracker
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust
import timber.log.Timber

class BookOrderUseCase(
    private val assistedBookingRepository: AssistedBookingRepository,
    private val getOrderResponseTracker: GetOrderResponseTracker,
    private val bookResponseTracker: BookResponseTracker
) {

    /**
     * The order tracker sees every order response, success or failure, before branching. The
     * second repository call happens only for Created orders, or for Booked orders whose stored
     * params differ from bookParams.
     */
    operator fun invoke(orderId: String, bookParams: BookParams): Single<BookOrderResult> =
        assistedBookingRepository.getOrder(orderId)
            .doOnSuccess(getOrderResponseTracker::track)
            .flatMap { response ->
                when (response) {
                    is Response.Success -> when (response.result) {
                        is Order.Paid -> {
                            // Paid, payment-unknown and 3ds statuses block booking. Each is logged
                            // with Timber as an IllegalStateException and reported as ClientError
                            // without any book call.
                            Timber.e(IllegalStateException("Unable to book, the order has status paid"))
                            SingleJust(BookOrderResult.Failure.ClientError)
                        }
                        is Order.PaymentUnknown -> {
                            Timber.e(IllegalStateException("Unable to book, the order has status payment_unknown"))
                            SingleJust(BookOrderResult.Failure.ClientError)
                        }
                        is Order.ThreeDsRequired -> {
                            Timber.e(IllegalStateException("Unable to book, the order has status 3ds"))
                            SingleJust(BookOrderResult.Failure.ClientError)
                        }
                        is Order.Unavailable -> SingleJust(BookOrderResult.Failure.TicketUnavailable)
                        is Order.Created,
                        is Order.Booked -> {
                            // An order already booked with the same params is not booked again
                            val singleBook =
                                if (response.result is Order.Booked && response.result.bookParams == bookParams) {
                                    // The stored booking is wrapped in the same Response.Success
                                    // shape that book returns, so the mapping below handles both
                                    // paths. bookResponseTracker only sees real book requests.
                                    // Example: a Booked order with equal params yields Success
                                    // with its initData.additionalFeatures.
                                    SingleJust(Response.Success(BookResult.Success(response.result.initData.additionalFeatures)))
                                } else {
                                    assistedBookingRepository.book(orderId, bookParams)
                                        .doOnSuccess(bookResponseTracker::track)
                                }
                            // PriceChanged keeps the new tariff payment info and ValidationError
                            // keeps message and field. GenericError and UnknownError collapse to
                            // ServerError, and NotAvailableError becomes TicketUnavailable, the
                            // same as an Unavailable order.
                            singleBook.map { bookResponse ->
                                when (bookResponse) {
                                    is Response.Success -> when (bookResponse.result) {
                                        is BookResult.Success -> BookOrderResult.Success(bookResponse.result.additionalFeatures)
                                        is BookResult.Failure.PriceChanged -> BookOrderResult.Failure.PriceChanged(bookResponse.result.tariffPaymentInfo)
                                        is BookResult.Failure.ValidationError -> BookOrderResult.Failure.ValidationError(
                                            message = bookResponse.result.message,
                                            field = bookResponse.result.field
                                        )
                                        is BookResult.Failure.GenericError,
                                        BookResult.Failure.UnknownError -> BookOrderResult.Failure.ServerError
                                        BookResult.Failure.NotAvailableError -> BookOrderResult.Failure.TicketUnavailable
                                    }
                                    is Response.Failure -> mapFailureResponse(bookResponse)
                                }
                            }
                        }
                    }
                    is Response.Failure -> SingleJust(mapFailureResponse(response))
                }
            }

    /**
     * Shared by the order and book calls. An HttpError whose code
     * ServerErrors.isServerError_eP7w8HA accepts becomes ServerError; any other HTTP code becomes
     * ClientError.
     */
    private fun mapFailureResponse(failureResponse: Response.Failure): BookOrderResult.Failure =
        when (failureResponse) {
            is Response.Failure.NetworkError -> BookOrderResult.Failure.NetworkError
            is Response.Failure.HttpError -> when {
                ServerErrors.isServerError_eP7w8HA(failureResponse.code) -> BookOrderResult.Failure.ServerError
                else -> BookOrderResult.Failure.ClientError
            }
            is Response.Failure.UnexpectedError -> {
                // The exception is logged, then surfaced like a rejected HTTP code.
                Timber.e(failureResponse.exception)
                BookOrderResult.Failure.ClientError
            }
        }
}
