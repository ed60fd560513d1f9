package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.ClickData
import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Consumer

class ClickDataConsumer(
    private val useCase: InitOrderUseCase
) : Consumer<Response> {

    override fun accept(response: Response) {
        // Failures are ignored. A Success whose result is not ClickData throws ClassCastException.
        if (response is Response.Success) {
            useCase.clickDataRepository.clickDataRelay.accept(response.result as ClickData)
        }
    }
}
