/*
 * Wraps any Throwable in RecognizeDocumentResult.Failure, so an error can be emitted as an
 * ordinary result value.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

internal object FailureResultMapper : (Throwable) -> RecognizeDocumentResult.Failure {
    override fun invoke(
        input: Throwable
    ): RecognizeDocumentResult.Failure = RecognizeDocumentResult.Failure(input)
}
