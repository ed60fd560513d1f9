/*
 * Rx step that checks a transaction status response and keeps asking until the status is final. A
 * body status of STATUS_SUCCESS or STATUS_ERROR ends with the matching TransactionStatus. Any
 * other value, including a null body, requests the status again and applies a new poller to that
 * response. This repeats until a final status arrives or a request fails.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import io.reactivex.Single
import io.reactivex.functions.Function

import retrofit2.Response

import ru.cyvatix.api.regula.TransactionStatusResponse

internal class TransactionStatusPoller(
    private val recognizer: DocumentRecognizer,
    private val token: String,
    private val transactionId: String
) : Function<Response<TransactionStatusResponse>, Single<TransactionStatus>> {

    companion object {
        private const val STATUS_ERROR = 4
        private const val STATUS_SUCCESS = 3
    }

    override fun apply(
        response: Response<TransactionStatusResponse>
    ): Single<TransactionStatus> = when (response.body()?.status) {
        STATUS_SUCCESS -> Single.just(TransactionStatus.SUCCESS)
        STATUS_ERROR -> Single.just(TransactionStatus.ERROR)

        else -> recognizer
            .regulaService
            .getTransactionStatus(token, transactionId)
            .flatMap(TransactionStatusPoller(recognizer, token, transactionId))
    }
}
