/*
 * Base of the loading states; invoke() returns whatever value the subclass holds.
 */
package cyvatix.shared.asyncresult

sealed class AsyncResult<T>(open val value: T?) {
    open operator fun invoke(): T? = value
}
