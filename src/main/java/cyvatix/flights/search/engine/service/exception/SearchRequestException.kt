package cyvatix.flights.search.engine.service.exception

import cyvatix.flights.search.engine.model.request.RequestMeta

/**
 * Both constructors set requestMeta, so it is always present.
 */
open class SearchRequestException : Exception {

    val requestMeta: RequestMeta

    constructor(message: String, requestMeta: RequestMeta) : super(message, null) {
        this.requestMeta = requestMeta
    }

    // The message is built from the response meta; the cause is not attached.
    constructor(cause: Throwable, requestMeta: RequestMeta) : super(
        /* message = */ "${requestMeta.responseMessage} (${requestMeta.responseCode})",
        /* cause = */ null,
    ) {
        this.requestMeta = requestMeta
    }
}
