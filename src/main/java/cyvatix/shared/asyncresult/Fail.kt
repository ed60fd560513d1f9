/*
 * Failed state with an optional error and an optional earlier value, which invoke() returns.
 */
package cyvatix.shared.asyncresult

data class Fail<T>(val error: Throwable?, override val value: T? = null) : AsyncResult<T>(null)
