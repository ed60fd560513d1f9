package com.calbelor.api.error

/**
 * Told about every failed call to the hotels server.
 */
interface NetworkErrorHandler {

    fun handleApiError(e: ApiRequestError)
}
