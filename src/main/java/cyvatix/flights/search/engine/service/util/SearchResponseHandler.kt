/*
 * Turns Retrofit results into plain responses or bodies. When a call fails or has no body, it
 * throws SearchRequestException carrying request metadata.
 */
package cyvatix.flights.search.engine.service.util

import cyvatix.flights.search.engine.model.request.RequestMeta
import cyvatix.flights.search.engine.service.exception.SearchRequestException

import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * Error body text is read only for unsuccessful responses; successful ones pass null.
 */
@PublishedApi
internal fun <T> Response<T>.createRequestMeta(): RequestMeta =
    raw().run { createRequestMeta(request, this, if (isSuccessful) null else errorBody()?.string()) }

internal fun <T> Response<T>.getBodyOrThrow(): T {
    return body()
        ?: throw SearchRequestException(
            "Body of response is null",
            requestMeta = createRequestMeta()
        )
}

/**
 * A transport error is rethrown as is before the response is examined; a non-2xx response throws
 * with its HTTP message.
 */
internal fun <T> Result<T>.getResponseOrThrow(): Response<T> {
    error()?.let {
        throw it
    }

    val response = checkNotNull(response()) { "Both error and response are null" }

    if (!response.isSuccessful) {
        throw SearchRequestException(response.message(), requestMeta = response.createRequestMeta())
    }

    return response
}
