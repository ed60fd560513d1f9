package cyvatix.flights.search.engine.service.util

import cyvatix.flights.search.engine.model.request.RequestMeta
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * What was sent and, when there is a response, what came back. A request that never got a
 * response (a connection error) has only the request part.
 */
internal fun createRequestMeta(request: Request, response: Response?, unsuccessfulBody: String? = null): RequestMeta =
    RequestMeta(
        requestUrl = request.url.toUrl(),
        requestHeaders = request.headers.toSingleValueMap(),
        requestTimestamp = response?.sentRequestAtMillis?.toLocalDateTime(),
        responseCode = response?.code,
        responseMessage = response?.message,
        responseHeaders = response?.headers?.toSingleValueMap(),
        responseTimestamp = response?.receivedResponseAtMillis?.toLocalDateTime(),
        responseUnsuccessfulBody = unsuccessfulBody,
    )

private fun Headers.toSingleValueMap(): Map<String, String> = names().associateWith { name -> values(name).joinToString() }

private fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
