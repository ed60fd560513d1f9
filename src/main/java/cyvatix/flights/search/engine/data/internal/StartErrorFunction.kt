/*
 * Converts a failure of the search stream into a terminal SearchStatus.Error. It classifies the
 * throwable into a SearchError, adds the request meta when the failure carries one, and stamps the
 * terminate time on a copy of the current status meta. Non-Exception throwables are rethrown
 * rather than mapped.
 */
package cyvatix.flights.search.engine.data.internal

import cyvatix.flights.search.engine.SearchError
import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.processing.exception.MappingException
import cyvatix.flights.search.engine.processing.exception.MergingException
import cyvatix.flights.search.engine.processing.exception.ProcessingException
import cyvatix.flights.search.engine.service.exception.ConnectionException
import cyvatix.flights.search.engine.service.exception.SearchRequestException
import cyvatix.flights.search.engine.service.exception.SearchTimeoutException
import io.reactivex.functions.Function

internal class StartErrorFunction(
    private val search: Search
) : Function<Throwable, SearchStatus> {
    override fun apply(throwable: Throwable): SearchStatus {
        // Only a SearchRequestException supplies request meta. Every other failure leaves the
        // request list as it is.
        val requestMeta =
            if (throwable is SearchRequestException) throwable.requestMeta
            else null

        // Determine exception type and create corresponding search error object
        val exception = throwable as? Exception ?: throw throwable
        val error: SearchError = when (exception) {
            is ConnectionException -> SearchError.ConnectionError(exception)
            is SearchTimeoutException -> SearchError.ServerError.SearchTimeoutError(exception)
            is SearchRequestException -> when (exception.requestMeta.responseCode) {
                400 -> SearchError.ServerError.InvalidSearchParamsError(exception)
                403 -> SearchError.ServerError.UserBannedError(exception)
                500 -> SearchError.ServerError.DeltaChillingError(exception)
                else -> null
            } ?: SearchError.UnknownError(exception)
            is MappingException -> SearchError.ProcessingError(exception)
            is MergingException -> SearchError.ProcessingError(exception)
            is ProcessingException -> SearchError.ProcessingError(exception)
            else -> SearchError.UnknownError(exception)
        }

        // Request meta is appended before the terminate timestamp, matching the order used for the
        // Finished status.
        val newStatusMeta =
            search.setTerminateTimestamp(
                search.addRequestMeta(
                    search.status.meta,
                    requestMeta
                )
            )
        return SearchStatus.Error(error, newStatusMeta)
    }
}
