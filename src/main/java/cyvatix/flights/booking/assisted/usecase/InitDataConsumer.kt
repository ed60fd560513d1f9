package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.InitResult
import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Consumer

class InitDataConsumer(
    private val mapper: InitOrderSingleMapper
) : Consumer<Response<InitResult>> {

    override fun accept(response: Response<InitResult>) {
        if (response is Response.Success) {
            // Only InitResult.Success pushes init data to the relay; init failures are left to the
            // tracker and result mapper.
            when (val result = response.result) {
                is InitResult.Success -> mapper.useCase.initDataRepository.initDataRelay.accept(result.initData)
                is InitResult.Failure -> {
                    // do nothing
                }
            }
        }
    }
}
