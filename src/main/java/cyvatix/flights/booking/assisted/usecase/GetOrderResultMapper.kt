/*
 * Turns a raw order Response into a GetOrderResult for RxJava map steps. HTTP errors are split by
 * their status code.
 */
package cyvatix.flights.booking.assisted.usecase

import com.calbelor.ui.ServerErrors
import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Function

object GetOrderResultMapper : Function<Response<Order>, GetOrderResult> {
    override fun apply(value: Response<Order>): GetOrderResult {
        // There is no separate result for unexpected errors, so they fold into ClientError, the
        // same as HTTP codes that are not server errors.
        return when (value) {
            is Response.Success -> GetOrderResult.Success(value.result)
            is Response.Failure.HttpError -> {
                // Codes that the ServerErrors helper reports as server errors become ServerError,
                // and every other HTTP code becomes ClientError.
                if (ServerErrors.isServerError_eP7w8HA(value.code)) {
                    GetOrderResult.Failure.ServerError
                } else {
                    GetOrderResult.Failure.ClientError
                }
            }
            is Response.Failure.NetworkError -> GetOrderResult.Failure.NetworkError
            is Response.Failure.UnexpectedError -> GetOrderResult.Failure.ClientError
        }
    }
}
