/*
 * Records one HTTP exchange. Only the request URL and the request headers are required; every
 * timestamp and response field defaults to null, so an instance can describe just the request
 * side. Equality, hashing and the text form cover all eight properties.
 */
package cyvatix.flights.search.engine.model.request

import org.threeten.bp.LocalDateTime
import java.net.URL

class RequestMeta(
    val requestUrl: URL,
    val requestHeaders: Map<String, String>,
    val requestTimestamp: LocalDateTime? = null,
    val responseCode: Int? = null,
    val responseMessage: String? = null,
    val responseHeaders: Map<String, String>? = null,
    val responseTimestamp: LocalDateTime? = null,
    val responseUnsuccessfulBody: String? = null,
) {
    /**
     * Header maps are compared by their entries, so two maps with the same pairs are equal
     * whatever their iteration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RequestMeta) return false

        if (requestUrl != other.requestUrl) return false
        if (requestHeaders != other.requestHeaders) return false
        if (requestTimestamp != other.requestTimestamp) return false
        if (responseCode != other.responseCode) return false
        if (responseMessage != other.responseMessage) return false
        if (responseHeaders != other.responseHeaders) return false
        if (responseTimestamp != other.responseTimestamp) return false
        if (responseUnsuccessfulBody != other.responseUnsuccessfulBody) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestUrl.hashCode()
        result = 31 * result + requestHeaders.hashCode()
        result = 31 * result + requestTimestamp.hashCode()
        // Null fields hash to 0: with empty request headers and all six optional fields null, the
        // result is the URL's hash times 31 to the seventh power, wrapping on Int overflow.
        result = 31 * result + responseCode.hashCode()
        result = 31 * result + responseMessage.hashCode()
        result = 31 * result + responseHeaders.hashCode()
        result = 31 * result + responseTimestamp.hashCode()
        result = 31 * result + responseUnsuccessfulBody.hashCode()
        return result
    }

    /**
     * The header maps and the unsuccessful body are written out in full.
     */
    override fun toString(): String {
        return "RequestMeta(requestUrl=$requestUrl, requestHeaders=$requestHeaders, requestTimestamp=$requestTimestamp, responseCode=$responseCode, responseMessage=$responseMessage, responseHeaders=$responseHeaders, responseTimestamp=$responseTimestamp, responseUnsuccessfulBody=$responseUnsuccessfulBody)"
    }
}
