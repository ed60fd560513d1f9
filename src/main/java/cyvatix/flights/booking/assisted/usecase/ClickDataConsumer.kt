/*
 * Stores the click data of a successful click response by pushing it into the use case's click
 * data repository relay, so later steps can read it.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.ClickData
import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Consumer

class ClickDataConsumer(
    private val useCase: InitOrderUseCase
) : Consumer<Response<ClickData>> {

    override fun accept(response: Response<ClickData>) {
        // Failures are ignored.
        if (response is Response.Success) {
            useCase.clickDataRepository.clickDataRelay.accept(response.result)
        }
    }
}
