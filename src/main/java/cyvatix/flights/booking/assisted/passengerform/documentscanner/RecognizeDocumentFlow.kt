/*
 * Runs one document recognition against the Regula service for a given auth token. It uploads the
 * image as a Base64 string and reads the transaction id from the response body. It then waits for
 * a final status through TransactionStatusPoller, and on success fetches the result and converts
 * it into document fields. Every step is chained with flatMap or map, so a network or conversion
 * error ends the Single with an error, not a Failure value.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import android.net.Uri

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.cyvatix.api.regula.TransactionItem
import ru.cyvatix.utils.ImageUtils

internal class RecognizeDocumentFlow(
    private val recognizer: DocumentRecognizer,
    private val imageUri: Uri
) : Function<String, Single<RecognizeDocumentResult>> {

    override fun apply(token: String): Single<RecognizeDocumentResult> = recognizer.regulaService.submitTransaction(
        token = token,
        items = listOf(
            TransactionItem(
                data = ImageUtils.getBase64ImageString(imageUri, recognizer.application),
                extension = ".jpg",
                type = 6,
                processParam = 0
            )
        ),
        services = 1 shl 6,
        processParam = 0
    ).map { response ->
        response.string()
    }.flatMap { transactionId ->
        recognizer
            .regulaService
            .getTransactionStatus(token, transactionId)
            .flatMap(TransactionStatusPoller(recognizer, token, transactionId))
            .flatMap { transactionStatus ->
                when (transactionStatus) {
                    TransactionStatus.SUCCESS -> {
                        // Only the first string of the result body is used; a null body or an
                        // empty list passes an empty string on to the converter.
                        recognizer.regulaService.getTransactionResult(token, transactionId, 3)
                            .map { response -> response.body()?.firstOrNull() ?: "" }
                            .flatMap(ConvertTransactionResult(recognizer))
                            .map { scannedDocument ->
                                RecognizeDocumentResult.Success(scannedDocument)
                            }
                    }
                    // An error status produces a Failure that carries no cause.
                    TransactionStatus.ERROR -> Single.just(RecognizeDocumentResult.Failure())
                }
            }
    }
}
