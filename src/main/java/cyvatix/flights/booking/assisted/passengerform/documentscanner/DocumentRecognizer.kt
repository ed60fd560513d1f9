package cyvatix.flights.booking.assisted.passengerform.documentscanner

import android.app.Application
import android.net.Uri
import io.reactivex.Single
import ru.cyvatix.api.regula.AuthenticateRequestBody
import ru.cyvatix.api.regula.RegulaService

/**
 * Reads a passenger document from a photo with the Regula service: it signs in, submits the
 * image, waits for the transaction and turns the recognized MRZ into form fields. Any error is
 * logged and reported as a Failure, never as a stream error.
 */
internal class DocumentRecognizer(
    val application: Application,
    val regulaService: RegulaService
) {
    fun recognizeDocument(imageUri: Uri): Single<RecognizeDocumentResult> =
        regulaService.authenticate(AuthenticateRequestBody(REGULA_LOGIN, REGULA_PASSWORD))
            .map(AuthTokenExtractor)
            .flatMap(RecognizeDocumentFlow(this, imageUri))
            .doOnError(RecognitionErrorLogger)
            .onErrorReturn(FailureResultMapper)

    private companion object {
        // The same account the document creation screen signs in with.
        const val REGULA_LOGIN = "regula_login_placeholder"
        const val REGULA_PASSWORD = "regula_password_placeholder"
    }
}
