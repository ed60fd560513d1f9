/*
 * Hides the document recognition progress indicator. As an RxJava Action, it takes no input.
 */
package cyvatix.flights.booking.assisted.passengerform

import io.reactivex.functions.Action

internal class RecognizeDocumentProgressHider(
    private val presenter: PassengerFormPresenter
) : Action {
    override fun run() {
        presenter.view.hideDocumentRecognitionProgress()
    }
}
