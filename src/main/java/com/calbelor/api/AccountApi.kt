package com.calbelor.api

import com.calbelor.api.model.GdprState
import com.calbelor.api.model.mapper.AccountReportMapper
import com.calbelor.api.proto.ActivityReportContainer
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The signed-in user's account on the hotels server: the report of the data kept about the user
 * (GDPR). The client it is built with signs the requests.
 */
class AccountApi(retrofit: Retrofit) {

    private val service: Service = retrofit.create(Service::class.java)

    fun getGdprReportState(): Single<GdprState> = service.activityReport().map(AccountReportMapper::map)

    fun createGdprReport(): Single<GdprState> = service.createActivityReport().map(AccountReportMapper::map)

    fun restartGdprReport(): Single<GdprState> = service.restartActivityReport().map(AccountReportMapper::map)

    /**
     * The report file; a missing id fails at once.
     */
    fun downloadGdprReport(fileId: String?): Single<ByteArray> =
        if (fileId == null) {
            Single.error(IllegalArgumentException("No report file to download"))
        } else {
            service.activityReportFile(fileId).map(ResponseBody::bytes)
        }

    interface Service {
        @GET("account/activity_report")
        fun activityReport(): Single<ActivityReportContainer>

        @POST("account/activity_report")
        fun createActivityReport(): Single<ActivityReportContainer>

        @POST("account/activity_report/restart")
        fun restartActivityReport(): Single<ActivityReportContainer>

        @GET("account/activity_report/files/{fileId}")
        fun activityReportFile(@Path("fileId") fileId: String): Single<ResponseBody>
    }
}
