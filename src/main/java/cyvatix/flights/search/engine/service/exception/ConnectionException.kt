package cyvatix.flights.search.engine.service.exception

import cyvatix.flights.search.engine.model.request.RequestMeta

/**
 * The search host could not be reached or the connection broke; such requests are retried.
 */
class ConnectionException(
    cause: Throwable,
    requestMeta: RequestMeta
) : SearchRequestException(cause, requestMeta)
