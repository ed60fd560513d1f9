package cyvatix.flights.booking.assisted.passengerform.documentscanner

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel

internal sealed class RecognizeDocumentResult {

    /**
     * Success may carry no recognized fields, so callers must handle a null document.
     */
    data class Success(val document: PassengerFormModel.DocumentFields?) : RecognizeDocumentResult()

    /**
     * The cause is optional and defaults to null.
     */
    data class Failure(val error: Throwable? = null) : RecognizeDocumentResult()
}
