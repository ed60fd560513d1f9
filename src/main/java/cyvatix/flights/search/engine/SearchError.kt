/*
 * Sealed, so a when over SearchError can be exhaustive. A when can match each data class, or match
 * the nested sealed ServerError, with its four kinds, as one branch.
 */
package cyvatix.flights.search.engine

/**
 * Why a search ended with SearchStatus.Error; cause is the exception that stopped it.
 */
sealed class SearchError(open val cause: Throwable) {

    /**
     * Because each data class redeclares cause, cause is part of its equals, hashCode and
     * toString.
     */
    data class ConnectionError(override val cause: Throwable) : SearchError(cause)

    data class ProcessingError(override val cause: Throwable) : SearchError(cause)

    data class UnknownError(override val cause: Throwable) : SearchError(cause)

    sealed class ServerError(cause: Throwable) : SearchError(cause) {
        data class SearchTimeoutError(override val cause: Throwable) : ServerError(cause)
        data class InvalidSearchParamsError(override val cause: Throwable) : ServerError(cause)
        data class UserBannedError(override val cause: Throwable) : ServerError(cause)
        data class DeltaChillingError(override val cause: Throwable) : ServerError(cause)
    }
}
