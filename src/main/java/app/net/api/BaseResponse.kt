package app.net.api

/**
 * What every answer of the recording server says: whether the call went through.
 */
open class BaseResponse {
    var ok: Boolean = false
}
