package cyvatix.shared.asyncresult

/**
 * No result has been asked for yet; invoke returns null.
 */
object Uninitialized : AsyncResult<Nothing>(null)
