/*
 * Chains the click request into the init request. A failed click response ends the flow at once
 * with a fixed InitOrderResult. A successful one starts init with the search id, the buy URL and
 * the click data. On the init path, each success first has its init data stored, then is tracked,
 * then is mapped, in that order.
 */
package cyvatix.flights.booking.assisted.usecase

import com.calbelor.ui.ServerErrors
import cyvatix.flights.booking.assisted.domain.model.ClickData
import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust

class InitOrderSingleMapper(
    val useCase: InitOrderUseCase
) : Function<Response<ClickData>, Single<InitOrderResult>> {

    override fun apply(response: Response<ClickData>): Single<InitOrderResult> = when (response) {
        is Response.Failure.HttpError -> SingleJust<InitOrderResult>(
            when {
                // The 404 check comes first, so a 404 always yields PricesOutdated, even if the
                // server or client error branches would also match it.
                response.code == 404 -> InitOrderResult.Failure.PricesOutdated
                ServerErrors.isServerError_eP7w8HA(response.code) -> InitOrderResult.Failure.ServerError
                else -> InitOrderResult.Failure.ClientError
            }
        )
        is Response.Failure.NetworkError -> SingleJust<InitOrderResult>(InitOrderResult.Failure.NetworkError)
        is Response.Success -> useCase.assistedBookingRepository.init(
            useCase.initParams.searchId,
            useCase.initParams.buyInfo.url,
            response.result
        )
            .doOnSuccess(InitDataConsumer(this))
            .doOnSuccess(InitResponseTrackAction(useCase.initResponseTracker))
            .map(InitOrderResultMapper)
        is Response.Failure.UnexpectedError -> SingleJust<InitOrderResult>(InitOrderResult.Failure.ClientError)
    }
}
