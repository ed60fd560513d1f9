/*
 * Finished state whose invoke() returns the value typed as non-null T.
 */
package cyvatix.shared.asyncresult

data class Success<T>(override val value: T) : AsyncResult<T>(value) {
    override operator fun invoke(): T = value
}
