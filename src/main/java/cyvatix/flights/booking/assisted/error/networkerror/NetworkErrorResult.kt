/*
 * The only result is Retry, which carries back the model of the error being retried.
 */
package cyvatix.flights.booking.assisted.error.networkerror

import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel

sealed class NetworkErrorResult {

    data class Retry(val networkError: NetworkErrorModel) : NetworkErrorResult()
}
