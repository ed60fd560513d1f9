/*
 * Maps a take-picture result to a MaybeSource for a stream step. Success emits the image URI.
 * Failure tracks a scan-error event with the form's current document type and nationality, shows
 * an error on the view, and completes empty so nothing is emitted downstream.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.flights.booking.assisted.passengerform.documentscanner.TakePictureResult
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataScanDocumentErrorEvent
import cyvatix.flights.booking.assisted.statistics.param.PassengerDataScanDocumentError

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeEmpty

internal class TakeDocumentPictureMapper(
    private val presenter: PassengerFormPresenter
) : Function<TakePictureResult, MaybeSource<*>> {
    /**
     * The result is typed MaybeSource<*>, so downstream receives the URI without a static element
     * type.
     */
    override fun apply(takePictureResult: TakePictureResult): MaybeSource<*> =
        when (takePictureResult) {
            is TakePictureResult.Success -> {
                Maybe.just(takePictureResult.imageUri)
            }
            is TakePictureResult.Failure -> {
                val statistics = presenter.statistics
                val documentFields = presenter.passengerFormModel.documentFields
                statistics.assistedBookingStatistics.trackEvent(
                    PassengerDataScanDocumentErrorEvent(
                        statistics.passengerIndex,
                        statistics.passengerType,
                        statistics.toBookParamsDocumentType(documentFields.documentType),
                        documentFields.nationality.countryCode,
                        PassengerDataScanDocumentError.TAKE_DOCUMENT_PICTURE_ERROR
                    )
                )
                presenter.view.showTakeDocumentPictureError()
                // The stream completes empty instead of signalling an error, so a failed picture
                // does not terminate an outer stream that flat-maps this result.
                MaybeEmpty.INSTANCE
            }
        }
}
