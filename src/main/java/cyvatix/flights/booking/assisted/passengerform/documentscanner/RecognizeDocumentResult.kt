/*
 * The result of recognizing a document: either the parsed document fields or a failure whose cause
 * may be null.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel

internal sealed class RecognizeDocumentResult {

    data class Success(val document: PassengerFormModel.DocumentFields) : RecognizeDocumentResult()

    data class Failure(val error: Throwable? = null) : RecognizeDocumentResult()
}
