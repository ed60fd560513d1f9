package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.InitResult
import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Consumer

class InitDataConsumer(
    private val mapper: InitOrderSingleMapper
) : Consumer<Response> {

    override fun accept(response: Response) {
        if (response is Response.Success) {
            // Only InitResult.Success pushes init data to the relay; init failures are left to the
            // tracker and result mapper. A non-InitResult result throws.
            when (val result = response.result as InitResult) {
                is InitResult.Success -> mapper.useCase.initDataRepository.initDataRelay.accept(result.initData)
                is InitResult.Failure -> {
                    // do nothing
                }
            }
        }
    }
}
