package ru.cyvatix.api.regula

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Regula document reader service: a photo of a document is submitted as a transaction, its
 * status polled, and the recognized machine readable zone fetched. Every call after
 * [authenticate] carries the token from its "X-Token" header.
 */
interface RegulaService {

    /**
     * Signs in; the token is in the "X-Token" header of the response.
     */
    @POST("Authentication/Authenticate")
    fun authenticate(@Body body: AuthenticateRequestBody): Single<Response<Unit>>

    /**
     * Starts recognizing the images; the response text is the transaction id.
     */
    @POST("Transaction/SubmitTransaction")
    fun submitTransaction(
        @Query("AuthTicket") token: String,
        @Body items: List<TransactionItem>,
        @Query("Services") services: Int,
        @Query("ProcessParam") processParam: Int
    ): Single<ResponseBody>

    /**
     * Status of the transaction: 3 when finished, 4 when failed, anything else while it runs.
     */
    @GET("Transaction2/GetTransactionStatus")
    fun getTransactionStatus(
        @Query("AuthTicket") token: String,
        @Query("transactionId") transactionId: String
    ): Single<Response<TransactionStatusResponse>>

    /**
     * Results of the finished transaction of the given type (3: the machine readable zone), one
     * text per page.
     */
    @GET("Transaction2/GetTransactionResultJson")
    fun getTransactionResult(
        @Query("AuthTicket") token: String,
        @Query("transactionId") transactionId: String,
        @Query("resultType") resultType: Int
    ): Single<Response<List<String>>>
}
