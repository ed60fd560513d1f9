/*
 * Turns a document recognition result into a Maybe. A success emits the recognized document. A
 * failure logs a scan-error analytics event built from the form's current document type and
 * nationality, shows a recognition error in the view, and completes empty. This lets a chain that
 * flat-maps through it drop failed scans without an error signal.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.documentscanner.RecognizeDocumentResult
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataScanDocumentErrorEvent
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataScanDocumentError

import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class RecognizeDocumentResultMapper(
    private val presenter: PassengerFormPresenter
) : Function<RecognizeDocumentResult, Maybe<*>> {

    override fun apply(recognizeDocumentResult: RecognizeDocumentResult): Maybe<*> {
        return when (recognizeDocumentResult) {
            is RecognizeDocumentResult.Success ->
                Maybe.just(recognizeDocumentResult.document)
            is RecognizeDocumentResult.Failure -> {
                with(presenter) {
                    with(statistics) {
                        val documentFields = passengerFormModel.documentFields
                        assistedBookingStatistics.trackEvent(
                            PassengerDataScanDocumentErrorEvent(
                                passengerIndex,
                                passengerType,
                                toBookParamsDocumentType(documentFields.documentType),
                                documentFields.nationality.countryCode,
                                PassengerDataScanDocumentError.RECOGNIZE_DOCUMENT_ERROR
                            )
                        )
                    }
                    view.showDocumentRecognitionError()
                }
                // An empty Maybe completes with no item, so anything downstream that consumes
                // documents never receives a value for a failed scan.
                Maybe.empty<Any>()
            }
        }
    }
}
