/*
 * Shows the document recognition progress indicator and ignores the Disposable it is given. Its
 * Consumer<Disposable> type fits RxJava's doOnSubscribe hook.
 */
package cyvatix.flights.booking.assisted.passengerform

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class RecognizeDocumentProgressConsumer(
    private val presenter: PassengerFormPresenter
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.view.showDocumentRecognitionProgress()
    }
}
