/*
 * Retrofit call that posts one batch evaluation request to the feature flag service and emits its
 * single response.
 */
package cyvatix.common.flagr.data.api

import cyvatix.common.flagr.data.api.model.EvaluateRequestDto
import cyvatix.common.flagr.data.api.model.EvaluateResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The feature flag service.
 */
interface FlagrService {

    @POST("api/v1/evaluation/batch")
    fun evaluate(@Body request: EvaluateRequestDto): Single<EvaluateResponseDto>
}
