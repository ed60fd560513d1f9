/*
 * Turns the response of the init request into an InitOrderResult, keeping transport failures apart
 * from failures that the server reported inside a successful response.
 */
package cyvatix.flights.booking.assisted.usecase

import com.calbelor.ui.ServerErrors
import cyvatix.flights.booking.assisted.domain.model.InitResult
import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Function

object InitOrderResultMapper : Function<Response<InitResult>, InitOrderResult> {

    /**
     * A successful response can still hold an InitResult failure. Generic and unknown errors both
     * become ServerError, and NotAvailableError becomes TicketUnavailable.
     */
    override fun apply(response: Response<InitResult>): InitOrderResult = when (response) {
        is Response.Failure.HttpError -> if (ServerErrors.isServerError_eP7w8HA(response.code)) {
            InitOrderResult.Failure.ServerError
        } else {
            InitOrderResult.Failure.ClientError
        }

        is Response.Failure.NetworkError -> InitOrderResult.Failure.NetworkError

        is Response.Success -> when (val result = response.result) {
            is InitResult.Success -> InitOrderResult.Success(result.initData)

            is InitResult.Failure.GenericError,
            is InitResult.Failure.UnknownError -> InitOrderResult.Failure.ServerError

            is InitResult.Failure.NotAvailableError -> InitOrderResult.Failure.TicketUnavailable
        }

        is Response.Failure.UnexpectedError -> InitOrderResult.Failure.ClientError
    }
}
